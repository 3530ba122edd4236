/*
 * Shows one clinical trial in detail: a text summary, lists of drug groups, endpoints and
 * subjects, and horizontal lists of contacts, researchers, participants and ethics entries.
 * initData reads clinicTestId from the intent, sets up the back button, creates every list and
 * adapter in initRecyclerViews, then asks DrugPresenter for the trial with this activity as the
 * callback. showDrugClinic fills the text views and refills the same list objects the adapters
 * were given, notifying each adapter afterwards. initRecyclerViews must run before showDrugClinic,
 * because that method clears lists that would otherwise still be null.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.ComparedDrugGroup;
import com.rendanex.ztl.vo.ContactsList;
import com.rendanex.ztl.vo.DrugClinicInfo;
import com.rendanex.ztl.vo.EthicsList;
import com.rendanex.ztl.vo.ExperimentalDrugGroup;
import com.rendanex.ztl.vo.MainEndpointList;
import com.rendanex.ztl.vo.ParticipantsList;
import com.rendanex.ztl.vo.ResearcherList;
import com.rendanex.ztl.vo.SubEndpointList;
import com.rendanex.ztl.vo.SubjectInfoList;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.ResearcherAdapter;
import app.ui.adapter.MainEndpointAdapter;
import app.ui.adapter.EthicsAdapter;
import app.ui.adapter.ComparedDrugAdapter;
import app.ui.adapter.ExperimentalDrugAdapter;
import app.ui.adapter.ContactsAdapter;
import app.ui.adapter.SubEndpointAdapter;
import app.ui.adapter.SubjectInfoAdapter;
import app.ui.adapter.ParticipantsAdapter;
import app.ui.callback.DrugClinicView;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugsClinicalActivity extends BaseActivity implements DrugClinicView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_desc)
    public BaseTextView tvDesc;
    @BindView(R.id.recycler_view_experimental)
    public SuperRecyclerView recyclerViewExperimental;
    @BindView(R.id.recycler_view_compared)
    public SuperRecyclerView recyclerViewCompared;
    @BindView(R.id.recycler_view_main_endpoint)
    public SuperRecyclerView recyclerViewMainEndpoint;
    @BindView(R.id.recycler_view_sub_endpoint)
    public SuperRecyclerView recyclerViewSubEndpoint;
    @BindView(R.id.tv_test_goal)
    public BaseTextView tvTestGoal;
    @BindView(R.id.tv_dmc_situation)
    public BaseTextView tvDmcSituation;
    @BindView(R.id.recycler_view_subject)
    public SuperRecyclerView recyclerViewSubject;
    @BindView(R.id.tv_inclusion_criteria)
    public BaseTextView tvInclusionCriteria;
    @BindView(R.id.tv_exclusion_criteria)
    public BaseTextView tvExclusionCriteria;
    @BindView(R.id.tv_applicant_name)
    public BaseTextView tvApplicantName;
    @BindView(R.id.tv_applicant_address)
    public BaseTextView tvApplicantAddress;
    @BindView(R.id.recycler_view_applicant)
    public RecyclerView recyclerViewApplicant;
    @BindView(R.id.recycler_view_researcher)
    public RecyclerView recyclerViewResearcher;
    @BindView(R.id.recycler_view_participants)
    public RecyclerView recyclerViewParticipants;
    @BindView(R.id.recycler_view_ethics)
    public RecyclerView recyclerViewEthics;


    /**
     * Created in initView and used by initData, so initView has to run first.
     */
    public DrugPresenter presenter;

    /**
     * Each list below is created empty in initRecyclerViews and kept for the life of the activity;
     * showDrugClinic only clears and refills it.
     */
    public List<ExperimentalDrugGroup> experimentalDrugs;
    public ExperimentalDrugAdapter experimentalAdapter;

    public List<ComparedDrugGroup> comparedDrugs;
    public ComparedDrugAdapter comparedAdapter;

    public List<MainEndpointList> mainEndpoints;
    public MainEndpointAdapter mainEndpointAdapter;

    public List<SubEndpointList> subEndpoints;
    public SubEndpointAdapter subEndpointAdapter;

    public List<SubjectInfoList> subjects;
    public SubjectInfoAdapter subjectAdapter;

    public List<ContactsList> contacts;
    public ContactsAdapter applicantAdapter;

    public List<ResearcherList> researchers;
    public ResearcherAdapter researcherAdapter;
    public List<ParticipantsList> participants;
    public ParticipantsAdapter participantAdapter;
    public List<EthicsList> ethics;
    public EthicsAdapter ethicsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_clinical;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();

    }

    @Override
    public void initData() {
        // Passed straight to getClinicInfo; a missing extra gives null here.
        String clinicTestId = getIntent().getStringExtra("clinicTestId");
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // Blank until showDrugClinic supplies the topic.
        tvName.setText("");
        initRecyclerViews();
        presenter.getClinicInfo(clinicTestId, this);
    }

    /**
     * Hands each adapter its list before any data exists, so every section starts empty. The five
     * SuperRecyclerView lists get no layout manager here, while the four plain RecyclerViews each
     * get a horizontal LinearLayoutManager and scroll sideways.
     */
    public final void initRecyclerViews() {
        experimentalDrugs = new ArrayList<>();
        experimentalAdapter = new ExperimentalDrugAdapter(getContext());
        recyclerViewExperimental.setAdapter(experimentalAdapter);
        experimentalAdapter.setData(experimentalDrugs);

        comparedDrugs = new ArrayList<>();
        comparedAdapter = new ComparedDrugAdapter(getContext());
        recyclerViewCompared.setAdapter(comparedAdapter);
        comparedAdapter.setData(comparedDrugs);

        mainEndpoints = new ArrayList<>();
        mainEndpointAdapter = new MainEndpointAdapter(getContext());
        recyclerViewMainEndpoint.setAdapter(mainEndpointAdapter);
        mainEndpointAdapter.setData(mainEndpoints);

        subEndpoints = new ArrayList<>();
        subEndpointAdapter = new SubEndpointAdapter(getContext());
        recyclerViewSubEndpoint.setAdapter(subEndpointAdapter);
        subEndpointAdapter.setData(subEndpoints);

        subjects = new ArrayList<>();
        subjectAdapter = new SubjectInfoAdapter(getContext());
        recyclerViewSubject.setAdapter(subjectAdapter);
        subjectAdapter.setData(subjects);

        contacts = new ArrayList<>();
        applicantAdapter = new ContactsAdapter(getContext());
        // Each horizontal list needs its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewApplicant.setLayoutManager(layoutManager);
        recyclerViewApplicant.setAdapter(applicantAdapter);
        applicantAdapter.setData(contacts);

        researchers = new ArrayList<>();
        researcherAdapter = new ResearcherAdapter(getContext());
        LinearLayoutManager researcherManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewResearcher.setLayoutManager(researcherManager);
        recyclerViewResearcher.setAdapter(researcherAdapter);
        researcherAdapter.setData(researchers);

        participants = new ArrayList<>();
        participantAdapter = new ParticipantsAdapter(getContext());
        LinearLayoutManager participantManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewParticipants.setLayoutManager(participantManager);
        recyclerViewParticipants.setAdapter(participantAdapter);
        participantAdapter.setData(participants);


        ethics = new ArrayList<>();
        ethicsAdapter = new EthicsAdapter(getContext());
        LinearLayoutManager ethicsManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerViewEthics.setLayoutManager(ethicsManager);
        recyclerViewEthics.setAdapter(ethicsAdapter);
        ethicsAdapter.setData(ethics);
    }

    @Override
    public void showDrugClinic(DrugClinicInfo drugClinicInfo) {
        titleBar.setTitle(drugClinicInfo.getPopularTopic());
        tvName.setText(drugClinicInfo.getPopularTopic());
        // Builds the summary from one labelled line per non-empty field, each ending in a newline.
        // With only a register number R and a drug name D set, desc is the register label plus R,
        // a newline, the drug name label plus D and a newline, and the last newline is cut below.
        String desc = "";
        if (!TextUtils.isEmpty(drugClinicInfo.getRegisterNumber())) {
            desc = desc + "登记号：" + drugClinicInfo.getRegisterNumber() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getCompanyName())) {
            desc = desc + "企业名称：" + drugClinicInfo.getCompanyName() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getRelatedAcceptanceNumber())) {
            desc = desc + "关联受理号：" + drugClinicInfo.getRelatedAcceptanceNumber() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getTestStage())) {
            desc = desc + "分期：" + drugClinicInfo.getTestStage() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getTestCategory())) {
            desc = desc + "试验分类：" + drugClinicInfo.getTestCategory() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getTestScope())) {
            desc = desc + "试验范围：" + drugClinicInfo.getTestScope() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getDrugType())) {
            desc = desc + "药物类型：" + drugClinicInfo.getDrugType() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getDrugName())) {
            desc = desc + "药品名：" + drugClinicInfo.getDrugName() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getTargetSubjectProfile())) {
            desc = desc + "目标入组人数：" + drugClinicInfo.getTargetSubjectProfile() + "\n";
        }
        if (!TextUtils.isEmpty(drugClinicInfo.getCureSphere())) {
            desc = desc + "适应症：" + drugClinicInfo.getCureSphere() + "\n";
        }
        // desc is non-empty in this branch, so removing one character cannot go below zero; with
        // no field set the fallback text is shown.
        if (!TextUtils.isEmpty(desc)) {
            // drop the trailing line break
            tvDesc.setText(desc.substring(0, desc.length() - 1));
        } else {
            tvDesc.setText("暂无");
        }


        // each list starts with a null placeholder entry before the data
        experimentalDrugs.clear();
        experimentalDrugs.add(null);
        // Real entries follow the null at index 0, so each of these lists holds one more item than
        // the data: two groups give three items.
        experimentalDrugs.addAll(drugClinicInfo.getExperimentalDrugGroup());
        experimentalAdapter.notifyDataSetChanged();

        comparedDrugs.clear();
        comparedDrugs.add(null);
        comparedDrugs.addAll(drugClinicInfo.getComparedDrugGroup());
        comparedAdapter.notifyDataSetChanged();

        mainEndpoints.clear();
        mainEndpoints.add(null);
        mainEndpoints.addAll(drugClinicInfo.getMainEndpointList());
        mainEndpointAdapter.notifyDataSetChanged();

        subEndpoints.clear();
        subEndpoints.add(null);
        subEndpoints.addAll(drugClinicInfo.getSubEndpointList());
        subEndpointAdapter.notifyDataSetChanged();

        // Set without an empty check, unlike the criteria below, so an empty value shows as blank.
        tvTestGoal.setText(drugClinicInfo.getTestGoal());
        tvDmcSituation.setText(drugClinicInfo.getDmcSituation());

        subjects.clear();
        subjects.add(null);
        subjects.addAll(drugClinicInfo.getSubjectInfoList());
        subjectAdapter.notifyDataSetChanged();

        // Only the last character of the criteria text is dropped, after the empty check ensures
        // there is one; an empty or null value shows the fallback text instead.
        if (!TextUtils.isEmpty(drugClinicInfo.getInclusionCriteria())) {
            tvInclusionCriteria.setText(drugClinicInfo.getInclusionCriteria().substring(0, drugClinicInfo.getInclusionCriteria().length() - 1));
        } else {
            tvInclusionCriteria.setText("暂无");
        }

        if (!TextUtils.isEmpty(drugClinicInfo.getExclusionCriteria())) {
            tvExclusionCriteria.setText(drugClinicInfo.getExclusionCriteria().substring(0, drugClinicInfo.getExclusionCriteria().length() - 1));
        } else {
            tvExclusionCriteria.setText("暂无");
        }

        String applicantName = drugClinicInfo.getApplicantName();
        if (!TextUtils.isEmpty(applicantName)) {
            // numbered list, one applicant per line
            String[] split = applicantName.split(",");
            StringBuilder builder = new StringBuilder();
            for (int i = 0, split1Len = split.length; i < split1Len; i++) {
                builder.append(i + 1).append("、").append(split[i]).append("\n");
            }
            tvApplicantName.setText(builder.substring(0, builder.length() - 1));
        } else {
            tvApplicantName.setText("无");
        }
        tvApplicantAddress.setText(drugClinicInfo.getApplicantAddress());

        // Unlike the lists above, these four get no null entry, so their item counts equal the
        // data counts.
        contacts.clear();
        contacts.addAll(drugClinicInfo.getContactsList());
        applicantAdapter.notifyDataSetChanged();

        researchers.clear();
        researchers.addAll(drugClinicInfo.getResearcherList());
        researcherAdapter.notifyDataSetChanged();

        participants.clear();
        participants.addAll(drugClinicInfo.getParticipantsList());
        participantAdapter.notifyDataSetChanged();

        ethics.clear();
        ethics.addAll(drugClinicInfo.getEthicsList());
        ethicsAdapter.notifyDataSetChanged();
    }
}

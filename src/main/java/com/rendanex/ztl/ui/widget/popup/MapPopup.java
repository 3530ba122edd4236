/*
 * Opens one location in Amap, Baidu Maps or Tencent Maps, chosen from a bottom sheet. setLocations
 * must supply a SparseArray keyed 0 for Amap, 1 for Baidu and 2 for Tencent before any row is
 * tapped. Each opener reads its key and does nothing unless the entry's type equals that key. If
 * the map app's package is installed, the opener builds that app's URI scheme with a
 * DEFAULT-category VIEW intent. Otherwise it opens the provider's web marker page through a plain
 * VIEW intent.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MapLocation;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MapPopup extends BasePopupWindow {
    public SparseArray<MapLocation> locations;

    public MapPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_map);
    }

    public final void setupViews() {
        TextView gaodeView     = findViewById(R.id.tv_gaode);
        TextView baiduView     = findViewById(R.id.tv_baidu);
        TextView tencentView   = findViewById(R.id.tv_tencent);
        TextView cancelView    = findViewById(R.id.tv_cancel);

        // Each row opens its target and then calls dismiss(), whether or not an app was launched.
        gaodeView.setOnClickListener(new DebounceClickListener(view -> {
            openAmapNavigation();
            dismiss();
        }));
        baiduView.setOnClickListener(new DebounceClickListener(view -> {
            openBaiduMap();
            dismiss();
        }));
        tencentView.setOnClickListener(new DebounceClickListener(view -> {
            openTencentMap();
            dismiss();
        }));
        cancelView.setOnClickListener(new DebounceClickListener(view -> {
            dismiss();
        }));
    }

    /**
     * Lists every installed package with flags 0, copies the names into a list and tests
     * membership, so the cost grows with the number of installed apps. A null result leaves the
     * list empty and the answer false.
     */
    public final boolean isAppInstalled(Context context, String packagename){
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // 用于存储所有已安装程序的包名
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                packageNames.add(name);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有为true，没有为false
        return packageNames.contains(packagename);
    }

    public void setLocations(SparseArray<MapLocation> locations) {
        this.locations = locations;
    }

    /**
     * Needs a non-null entry at key 1, because getType is read without a check. Both URIs put lat
     * before lon and declare gcj02 coordinates, with the activity name as title and the location
     * name as content.
     */
    public final void openBaiduMap() {
        MapLocation mapLocation = locations.get(1);
        if (mapLocation.getType() != 1) {
            return;
        }

        Intent intent;
        String url;

        if (isAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");

            // The app scheme adds traffic=off, while the web URL adds output=html instead; both
            // carry the same src value.
            url = "baidumap://map/marker?location=" + mapLocation.getLat() + "," + mapLocation.getLon()
                    + "&title=" + mapLocation.getActivityName() + "&content=" + mapLocation.getLocationName()
                    + "&coord_type=gcj02&traffic=off&src=YOUR_BAIDU_SRC";
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");

            url = "http://api.map.baidu.com/marker?location=" + mapLocation.getLat() + "," + mapLocation.getLon()
                    + "&title=" + mapLocation.getActivityName() + "&content=" + mapLocation.getLocationName()
                    + "&output=html&coord_type=gcj02&src=YOUR_BAIDU_SRC";
        }
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    /**
     * Reads key 0 the same way. The app URI passes lat and lon as separate parameters with dev=0.
     * The web URI's position lists lon first, e.g. lat 39.9 and lon 116.4 become
     * position=116.4,39.9, and it adds callnative=0.
     */
    public final void openAmapNavigation() {
        MapLocation mapLocation = locations.get(0);
        if (mapLocation.getType() != 0) {
            return;
        }

        Intent intent;
        String url;

        if (isAppInstalled(getContext(), "com.autonavi.minimap")) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            url = "androidamap://viewMap?sourceApplication=示例通&poiname=" +
                    mapLocation.getLocationName() + "&lat=" + mapLocation.getLat() + "&lon=" + mapLocation.getLon() + "&dev=0";
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            url = "https://uri.amap.com/marker?position=" + mapLocation.getLon() + "," + mapLocation.getLat() +
                    "&name=" + mapLocation.getLocationName() + "&src=示例通&coordinate=gcj02&callnative=0";
        }

        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    /**
     * Reads key 2 the same way. Only the prefix depends on the installed check; the shared tail is
     * appended afterwards and yields, for example, marker=coord:39.9,116.4;title:A;addr:B followed
     * by the referer parameter.
     */
    public final void openTencentMap() {
        MapLocation mapLocation = locations.get(2);
        if (mapLocation.getType() != 2) {
            return;
        }

        Intent intent;
        StringBuilder url = new StringBuilder();

        if (isAppInstalled(getContext(), "com.tencent.map")) {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");

            url.append("qqmap://map/marker?marker=coord:");
        } else {
            intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            url.append("https://apis.map.qq.com/uri/v1/marker?marker=coord:");
        }

        url.append(mapLocation.getLat())
                .append(",")
                .append(mapLocation.getLon())
                .append(";title:")
                .append(mapLocation.getActivityName())
                .append(";addr:")
                .append(mapLocation.getLocationName())
                .append("&referer=YOUR_TENCENT_MAP_KEY");

        intent.setData(Uri.parse(url.toString()));
        getContext().startActivity(intent);
    }

    /**
     * 设置消失动画
     */
    @Override
    public Animation onCreateDismissAnimation() {
        int animResId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), animResId);
    }

    /**
     * 设置弹出动画
     */
    @Override
    public Animation onCreateShowAnimation() {
        int animResId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), animResId);
    }

    public SparseArray<MapLocation> getLocations() {
        return locations;
    }
}

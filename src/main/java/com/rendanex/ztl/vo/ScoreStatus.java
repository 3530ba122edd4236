/*
 * Summarizes a member's integral standing: the current total as a long, int status values for
 * real-name and investor auth, a sign flag, and int award amounts for sign-in, invitation and each
 * auth. It is passive data with public fields and plain accessors, and performs no computation
 * between fields.
 */
package com.rendanex.ztl.vo;

public class ScoreStatus {

    /**
     * integral is a long while every award is an int, the same split as between ScoreInfo's
     * balances and its change amount.
     */
    public long integral;
    public int investorAuthAward;
    public int investorAuthStatus;
    public int invitateAward;
    public int realnameAuthAward;
    public int realnameAuthStatus;
    /**
     * signFlag and the two status fields are raw ints that read 0 when unset; this class does not
     * define what their values mean.
     */
    public int signFlag;
    public int signinAward;

    public long getIntegral() {
        return integral;
    }

    public int getInvestorAuthAward() {
        return investorAuthAward;
    }

    public int getInvestorAuthStatus() {
        return investorAuthStatus;
    }

    public int getInvitateAward() {
        return invitateAward;
    }

    public int getRealnameAuthAward() {
        return realnameAuthAward;
    }

    public int getRealnameAuthStatus() {
        return realnameAuthStatus;
    }

    public int getSignFlag() {
        return signFlag;
    }

    public int getSigninAward() {
        return signinAward;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setInvestorAuthAward(int investorAuthAward) {
        this.investorAuthAward = investorAuthAward;
    }

    public void setInvestorAuthStatus(int investorAuthStatus) {
        this.investorAuthStatus = investorAuthStatus;
    }

    public void setInvitateAward(int invitateAward) {
        this.invitateAward = invitateAward;
    }

    public void setRealnameAuthAward(int realnameAuthAward) {
        this.realnameAuthAward = realnameAuthAward;
    }

    public void setRealnameAuthStatus(int realnameAuthStatus) {
        this.realnameAuthStatus = realnameAuthStatus;
    }

    public void setSignFlag(int signFlag) {
        this.signFlag = signFlag;
    }

    public void setSigninAward(int signinAward) {
        this.signinAward = signinAward;
    }
}

/*
 * Holds a guest's name and photo link; RoadShowInfo.participantList carries a list of these.
 * ParticipantsList is a different type that describes a trial site.
 */
package com.rendanex.ztl.vo;

/**
 * One guest of a road show.
 */
public class ParticipantList {

    public String name;
    public String profilePhotoUrl;

    public ParticipantList() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }
}

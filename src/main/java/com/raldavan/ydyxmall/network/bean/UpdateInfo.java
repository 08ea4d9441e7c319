/*
 * Carries a version check result: getIsUpgrade gives the upgrade level coded in the class comment,
 * together with the version name, update description and download link to show the user.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 版本更新信息，isUpgrade 0：不升级；1：普通更新；2：必须更新
 */
public class UpdateInfo {

    private int isUpgrade;
    private String versionName;
    private String updateDescription;
    private String downloadLink;

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}

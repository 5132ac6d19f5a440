package com.dradetix.android.entity.certification;

/**
 * Result of the face check. downloadFilePath is set by the app once the face image is saved.
 */
public class FaceVerifyInfo {
    public FaceVerifyUserInfo Material;
    public String downloadFilePath;
}

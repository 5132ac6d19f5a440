package com.dradetix.android.entity.certification;

/**
 * What the face check collected.
 */
public class FaceVerifyUserInfo {
    public String FaceImageUrl;
}

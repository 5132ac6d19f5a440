package com.dradetix.android.entity.certification;

/**
 * The user's certification; id 0 means there is none. status takes the values of
 * CertifyStatusEnum, the same codes as the company certification's check_status. The record's
 * details come in the same object, as UserCertificationData.
 */
public class UserCertificationInfo extends UserCertificationData {
    public enum CertifyStatusEnum {
        REVIEWING(1), PASS(2), REJECTED(3);

        public final int value;

        CertifyStatusEnum(int value) {
            this.value = value;
        }
    }

    private long id;
    private int status;
    private String certification_name;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCertification_name() {
        return certification_name;
    }
}

/*
 * Four integer codes for contract kinds, held as constants with no methods.
 */
package com.dradetix.android.entity;

/**
 * 合同类型
 */
public interface ContractType {
    int TYPE_TRANSFER = 1;
    int TYPE_BUYING = 2;
    int TYPE_PUBLISH_TRANSFER = 3;
    int TYPE_PUBLISH_BUYING = 4;
}

/*
 * Pairs a before and an after MyTransferProject with an applyCode string. toString embeds both
 * objects through their own toString and prints null for an unset one.
 */
package com.rendanex.ztl.vo;

public class TransferUpdateInfo {
    /**
     * Both references start null, and the setters store them as given without copying.
     */
    public MyTransferProject oldVal;
    public MyTransferProject newVal;
    public String applyCode;

    public String getApplyCode() {
        return applyCode;
    }

    public MyTransferProject getNewVal() {
        return newVal;
    }

    public MyTransferProject getOldVal() {
        return oldVal;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public void setNewVal(MyTransferProject newVal) {
        this.newVal = newVal;
    }

    public void setOldVal(MyTransferProject oldVal) {
        this.oldVal = oldVal;
    }

    @Override
    public String toString() {
        return "TransferUpdateInfo{" +
                "oldVal=" + oldVal +
                ", newVal=" + newVal +
                ", applyCode='" + applyCode + '\'' +
                '}';
    }
}

// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.enums.EFunctionStatus;

/** Which messages the watch shows: first SMS, second QQ, third WeChat, fourth the app's own. */
public class FunctionSocailMsgData {
    private EFunctionStatus first;
    private EFunctionStatus second;
    private EFunctionStatus third;
    private EFunctionStatus fourth;

    public FunctionSocailMsgData(EFunctionStatus first, EFunctionStatus second, EFunctionStatus third, EFunctionStatus fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public EFunctionStatus getFirst() {
        return first;
    }

    public void setFirst(EFunctionStatus first) {
        this.first = first;
    }

    public EFunctionStatus getSecond() {
        return second;
    }

    public void setSecond(EFunctionStatus second) {
        this.second = second;
    }

    public EFunctionStatus getThird() {
        return third;
    }

    public void setThird(EFunctionStatus third) {
        this.third = third;
    }

    public EFunctionStatus getFourth() {
        return fourth;
    }

    public void setFourth(EFunctionStatus fourth) {
        this.fourth = fourth;
    }
}

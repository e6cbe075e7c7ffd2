/*
 * Carries a fragment index set once by the constructor; with no setter it cannot change.
 */
package com.lorsatec.android.loanmarket.bean;

public class SwitchFragmentEvent {

    private int fragmentIdx = 0;

    public SwitchFragmentEvent(int fragmentIdx) {
        this.fragmentIdx = fragmentIdx;
    }

    public int getFragmentIdx() {
        return fragmentIdx;
    }
}

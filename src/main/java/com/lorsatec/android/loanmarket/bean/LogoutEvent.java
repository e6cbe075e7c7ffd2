/*
 * Empty class whose only meaning is its type; instances hold no state.
 */
package com.lorsatec.android.loanmarket.bean;

public class LogoutEvent {
}

package com.lorsatec.android.loanmarket.utils;

import com.github.moduth.blockcanary.BlockCanaryContext;

/**
 * BlockCanary settings of the app; the library defaults apply.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {
}

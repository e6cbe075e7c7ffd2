package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's holder factory, written for this app: makes one holder per page.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}

/*
 * Supplies an activity's layout resource id; ResepDetailActivity returns its layout through
 * contentXmlLayout.
 */
package com.telmenia.pspstekken.activity;

public interface SimpleActivityInitiator {
    int contentXmlLayout();
}

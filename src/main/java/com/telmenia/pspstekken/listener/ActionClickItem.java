/*
 * Deferred action that BaseActivity.actionItemClicked runs, such as opening a tutorial from the
 * list.
 */
package com.telmenia.pspstekken.listener;

public interface ActionClickItem {
    void runClick();
}

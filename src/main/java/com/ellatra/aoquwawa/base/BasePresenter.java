/*
 * Holds the view passed at construction for a presenter to report to.
 */
package com.ellatra.aoquwawa.base;

public class BasePresenter<V> {
    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}

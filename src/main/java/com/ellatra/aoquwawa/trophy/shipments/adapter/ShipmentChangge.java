/*
 * Pairs a Trophy with a changeable shipping quantity. ShipmentsActivity starts each at 1, updates
 * it in chanage and sums all quantities for the postage request.
 */
package com.ellatra.aoquwawa.trophy.shipments.adapter;

import com.ellatra.aoquwawa.trophy.net_result.Trophy;

/**
 * A selected trophy with the count chosen to ship.
 */
public class ShipmentChangge {
    private final Trophy trophy;
    private int initQuantity;

    public ShipmentChangge(Trophy trophy, int initQuantity) {
        this.trophy = trophy;
        this.initQuantity = initQuantity;
    }

    public Trophy getTrophy() {
        return trophy;
    }

    public int getInitQuantity() {
        return initQuantity;
    }

    public void setInitQuantity(int initQuantity) {
        this.initQuantity = initQuantity;
    }
}

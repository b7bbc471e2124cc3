/*
 * Called with a shipment entry and its newly chosen quantity.
 */
package com.ellatra.aoquwawa.trophy.shipments;

import com.ellatra.aoquwawa.trophy.shipments.adapter.ShipmentChangge;

public interface ShipmentsView {
    void chanage(ShipmentChangge shipmentChangge, int quantity);
}

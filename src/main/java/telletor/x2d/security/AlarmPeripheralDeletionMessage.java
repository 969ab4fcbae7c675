/*
 * Alarm message giving the product id for a peripheral deletion; its product type is read-only
 * here.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmPeripheralDeletionMessage extends AlarmMessage
    {
    int getProductId();
    void setProductId(int productId);

    AlarmProductType getProductType();
    }

/*
 * Alarm message for a peripheral's label: the product id, a read-only product type, a predefined
 * AlarmProductLabel with its number, and a free-text custom label.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmPeripheralLabelMessage extends AlarmMessage
    {
    int getProductId();
    void setProductId(int productId);

    AlarmProductType getProductType();

    AlarmProductLabel getLabel();
    void setLabel(AlarmProductLabel label);

    int getLabelNumber();
    void setLabelNumber(int labelNumber);

    String getCustomLabel();
    void setCustomLabel(String customLabel);
    }

/*
 * Alarm message holding one log record: the log type, the event's index, date, kind and product,
 * the product label and its number, plus an end-of-log flag.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

import java.util.Date;

public interface AlarmLogViewMessage extends AlarmMessage
    {
    AlarmLogType getLogType();
    void setLogType(AlarmLogType logType);

    int getEventIndex();
    void setEventIndex(int eventIndex);

    boolean isEndOfLog();
    /**
     * Takes no argument, so through this interface the end-of-log flag can only be raised, never
     * cleared.
     */
    void setEndOfLog();

    Date getEventDate();
    void setEventDate(Date eventDate);

    AlarmEvent getEventType();
    void setEventType(AlarmEvent event);

    int getProductId();
    void setProductId(int productId);

    /**
     * Product type has no setter here.
     */
    AlarmProductType getProductType();

    AlarmProductLabel getProductLabel();
    void setProductLabel(AlarmProductLabel label);

    int getProductLabelNumber();
    void setProductLabelNumber(int labelNumber);
    }

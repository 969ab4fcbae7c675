/*
 * Alarm message reporting one AlarmEvent together with the alarm status, the functioning mode, a
 * current technical-alarm flag and the id of the product involved, each as a getter/setter pair.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmEventMessage extends AlarmMessage
    {
    AlarmStatus getAlarmStatus();
    void setAlarmStatus(AlarmStatus alarmStatus);

    AlarmFunctioningMode getFunctioningMode();
    void setFunctioningMode(AlarmFunctioningMode functioningMode);

    boolean isTechnicalAlarmCurrent();
    void setTechnicalAlarmCurrent(boolean isCurrent);

    AlarmEvent getEvent();
    void setEvent(AlarmEvent event);

    int getProductId();
    void setProductId(int productId);
    }

/*
 * Defines the alarm message that reports a central unit's overall state: its alarm status and
 * functioning mode, eight flags for events that are currently active, a partial count, the unit
 * type and a temperature. Each value is a getter/setter pair, so a message can be filled through
 * the setters and read back through the getters. The typed fields use code tables such as
 * AlarmFunctioningMode and AlarmCentralUnitType, whose valueOf turns a raw code into a constant.
 */
package telletor.x2d.security;

import telletor.x2d.control.AlarmMessage;

public interface AlarmCentralUnitMessage extends AlarmMessage
    {
    AlarmStatus getAlarmStatus();
    void setAlarmStatus(AlarmStatus alarmStatus);

    AlarmFunctioningMode getFunctioningMode();
    void setFunctioningMode(AlarmFunctioningMode functioningMode);

    boolean isTechnicalAlarmCurrent();
    void setTechnicalAlarmCurrent(boolean isCurrent);

    boolean isIntrusionEventCurrent();
    void setIntrusionEventCurrent(boolean isCurrent);

    boolean isSelfProtectionEventCurrent();
    void setSelfProtectionEventCurrent(boolean isCurrent);

    boolean isBatteryEventCurrent();
    void setBatteryEventCurrent(boolean isCurrent);

    boolean isMonitoringEventCurrent();
    void setMonitoringEventCurrent(boolean isCurrent);

    boolean isOpenEntranceEventCurrent();
    void setOpenEntranceEventCurrent(boolean isCurrent);

    boolean isPowerOutageEventCurrent();
    void setPowerOutageEventCurrent(boolean isCurrent);

    boolean isTechnicalEventCurrent();
    void setTechnicalEventCurrent(boolean isCurrent);

    int getPartialCount();
    void setPartialCount(int partialCount);

    AlarmCentralUnitType getCentralUnitType();
    void setCentralUnitType(AlarmCentralUnitType type);

    int getTemperature();
    void setTemperature(int temperature);
    }

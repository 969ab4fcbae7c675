/*
 * Security alarm frame for a telephone transmitter, with two layouts chosen by the answer-request
 * flag. With the flag set, the frame carries a 24-bit destination address in bytes 15 to 17 and
 * the status fields are reset. Without it, byte 12 packs a 5-bit status and three fault flags. The
 * parsing constructor and toBytes branch on the same flag, so the flag must be set before
 * encoding. Priority starts as PRIORITIZED but can be set to any value.
 */
package telletor.x2d.control;

import telletor.x2d.security.TelephoneTransmitterMessage;
import telletor.x2d.security.TelephoneTransmitterStatus;

final class TelephoneTransmitter extends AlarmFrame implements TelephoneTransmitterMessage {
    
    public final String getFamily() {
        return "security";
    }
    
    /**
     * Only the low 24 bits survive encoding, so 0x01ABCDEF is sent as 0xABCDEF.
     */
    public final void setDestinationAddress(int destinationAddress) {
        this.destinationAddress = destinationAddress;
    }
    
    public final void setPriority(MessagePriority priority) {
        this.priority = priority;
    }
    
    private TelephoneTransmitterStatus status;
    
    public final TelephoneTransmitterStatus getStatus() {
        return status;
    }
    
    public final void setStatus(TelephoneTransmitterStatus status) {
        this.status = status;
    }
    
    private boolean telemonitoringFaulty;
    
    public final boolean isTelemonitoringFaulty() {
        return telemonitoringFaulty;
    }
    
    public final void setTelemonitoringFaulty(boolean telemonitoringFaulty) {
        this.telemonitoringFaulty = telemonitoringFaulty;
    }
    
    private boolean telephoneLineFaulty;
    
    public final boolean isTelephoneLineFaulty() {
        return telephoneLineFaulty;
    }
    
    public final void setTelephoneLineFaulty(boolean telephoneLineFaulty) {
        this.telephoneLineFaulty = telephoneLineFaulty;
    }
    
    private boolean doubtRemovalCurrent;
    
    public final boolean isDoubtRemovalCurrent() {
        return doubtRemovalCurrent;
    }
    
    public final void setDoubtRemovalCurrent(boolean doubtRemovalCurrent) {
        this.doubtRemovalCurrent = doubtRemovalCurrent;
    }
    
    TelephoneTransmitter() {
        super();
        priority = MessagePriority.PRIORITIZED;
        status = TelephoneTransmitterStatus.IDLE;
        telemonitoringFaulty = false;
        telephoneLineFaulty = false;
        doubtRemovalCurrent = false;
    }
    
    TelephoneTransmitter(byte[] data) {
        super(data);
        priority = MessagePriority.PRIORITIZED;
        // The flag tested here is whatever super(data) left in answerRequest; it decides which
        // layout the rest of the bytes follow.
        if (answerRequest) {
            int headerLength = 12;
            // Bytes 15, 16 and 17 are the low, middle and high bytes, so 0xEF, 0xCD, 0xAB give
            // 0xABCDEF.
            destinationAddress  = (data[5+headerLength] & 0xFF) << 16;
            destinationAddress += (data[4+headerLength] & 0xFF) << 8;
            destinationAddress +=  data[3+headerLength] & 0xFF;
            status = TelephoneTransmitterStatus.IDLE;
            telemonitoringFaulty = false;
            telephoneLineFaulty = false;
            doubtRemovalCurrent = false;
        } else {
            // Bits 0 to 4 give the status code; 0xA3 gives status 3 with telemonitoring (0x20) and
            // doubt removal (0x80) set and the line fault clear.
            status = TelephoneTransmitterStatus.valueOf(data[12] & 0x1F);
            telemonitoringFaulty = (data[12] & 0x20) == 0x20;
            telephoneLineFaulty = (data[12] & 0x40) == 0x40;
            doubtRemovalCurrent = (data[12] & 0x80) == 0x80;
        }
    }
    
    final byte[] toBytes() {
        byte[] result;
        if (answerRequest) {
            // The address layout is 18 bytes long, and byte 12 is left zero.
            result = new byte[18];
            result[15] = (byte)destinationAddress;
            result[16] = (byte)(destinationAddress >> 8);
            result[17] = (byte)(destinationAddress >> 16);
        } else {
            // The status layout is 16 bytes long, and the address is not sent in this case.
            result = new byte[16];
            
            // The status code has to fit in bits 0 to 4, since bits 5 to 7 hold the flags OR-ed in
            // below.
            result[12] = (byte)status.toInt();
            if (telemonitoringFaulty) {
                result[12] |= 0x20;
            }
            if (telephoneLineFaulty) {
                result[12] |= 0x40;
            }
            if (doubtRemovalCurrent) {
                result[12] |= 0x80;
            }
        }
        return super.encodeHeader(result);
    }
}

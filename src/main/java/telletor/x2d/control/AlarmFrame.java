package telletor.x2d.control;

/**
 * Base of the alarm messages. Subclasses that carry a destination address fill the field and
 * override setDestinationAddress; the test mode travels as bit 0x02 of byte 14.
 */
abstract class AlarmFrame extends AbstractMessage implements AlarmMessage {

    /**
     * Package-visible so subclasses that decode an address can fill it without the setter, which
     * throws here.
     */
    int destinationAddress;

    private boolean testMode;

    public boolean isTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public int getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(int destinationAddress) {
        throw new RuntimeException("Unsupported operation");
    }

    /**
     * Alarm frames carry no source port, so it reads 0 and cannot be set.
     */
    public int getSourcePort() {
        return 0;
    }

    public void setSourcePort(int sourcePort) {
        throw new RuntimeException("Unsupported operation");
    }

    AlarmFrame() {
        super();
    }

    AlarmFrame(byte[] data) {
        super(data);
        // The frame must hold at least 15 bytes.
        testMode = (data[14] & 0x02) == 0x02;
    }

    byte[] encodeHeader(byte[] data) {
        if (isTestMode()) {
            // Only sets the bit and never clears it, so a frame meant as non-test must come in
            // with 0x02 clear.
            data[14] |= 0x02;
        }
        return super.encodeHeader(data);
    }
}

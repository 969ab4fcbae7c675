/*
 * Metering message that assigns a register selection to each of three current transformers.
 * Without an answer request, the three selections travel in bytes 16-18 of a 19-byte frame. With
 * one, the frame is 16 bytes and carries no selections, so decoding keeps the defaults. Byte 15 is
 * set to 0xfc in both forms before the shared header is encoded.
 */
package telletor.x2d.control;

import telletor.x2d.metering.CurrentTransformerDefinitionMessage;
import telletor.x2d.metering.RegisterSelection;

/**
 * Message de définition de l'origine des transformateurs de courant.
 */
final class CurrentTransformerDefinitionFrame extends SourcePortMessage
    implements CurrentTransformerDefinitionMessage {
  private RegisterSelection currentTransformer1Definition;
  private RegisterSelection currentTransformer2Definition;
  private RegisterSelection currentTransformer3Definition;

  public final String getFamily() {
    return "metering";
  }

  public final RegisterSelection getCurrentTransformer1Definition() {
    return currentTransformer1Definition;
  }

  public final void setCurrentTransformer1Definition(
      RegisterSelection currentTransformer1Definition) {
    this.currentTransformer1Definition = currentTransformer1Definition;
  }

  public final RegisterSelection getCurrentTransformer2Definition() {
    return currentTransformer2Definition;
  }

  public final void setCurrentTransformer2Definition(
      RegisterSelection currentTransformer2Definition) {
    this.currentTransformer2Definition = currentTransformer2Definition;
  }

  public final RegisterSelection getCurrentTransformer3Definition() {
    return currentTransformer3Definition;
  }

  public final void setCurrentTransformer3Definition(
      RegisterSelection currentTransformer3Definition) {
    this.currentTransformer3Definition = currentTransformer3Definition;
  }

  /**
   * By default each transformer maps to its own register, for example transformer 1 to
   * CURRENT_TRANSFORMER1.
   */
  CurrentTransformerDefinitionFrame() {
    currentTransformer1Definition = RegisterSelection.CURRENT_TRANSFORMER1;
    currentTransformer2Definition = RegisterSelection.CURRENT_TRANSFORMER2;
    currentTransformer3Definition = RegisterSelection.CURRENT_TRANSFORMER3;
  }

  CurrentTransformerDefinitionFrame(byte[] radioFrame) {
    super(radioFrame);

    // Unless an answer is requested, the three selections are read from bytes 16-18, as toBytes
    // writes them, so at least 19 bytes are needed. An answer request keeps the defaults.
    if (!super.isAnswerRequest()) {
      if (radioFrame.length < 19) {
        throw new IllegalArgumentException("Invalid radio frame length");
      }
      this.currentTransformer1Definition = RegisterSelection
          .valueOf(radioFrame[16] & 0xff);
      this.currentTransformer2Definition = RegisterSelection
          .valueOf(radioFrame[17] & 0xff);
      this.currentTransformer3Definition = RegisterSelection
          .valueOf(radioFrame[18] & 0xff);
    } else {
      this.currentTransformer1Definition = RegisterSelection.CURRENT_TRANSFORMER1;
      this.currentTransformer2Definition = RegisterSelection.CURRENT_TRANSFORMER2;
      this.currentTransformer3Definition = RegisterSelection.CURRENT_TRANSFORMER3;
    }
  }

  final byte[] toBytes() {
    byte[] radioFrame;
    // The answer request flag alone chooses between the 16-byte and 19-byte layouts, so it must be
    // set before toBytes is called.
    if (super.isAnswerRequest()) {
      radioFrame = new byte[16];
    } else {
      radioFrame = new byte[19];
      // Each selection is written as a single byte, so a toInt value above 255 keeps only its low
      // eight bits.
      radioFrame[16] = (byte) currentTransformer1Definition.toInt();
      radioFrame[17] = (byte) currentTransformer2Definition.toInt();
      radioFrame[18] = (byte) currentTransformer3Definition.toInt();
    }
    radioFrame[15] = (byte) 0xfc;
    return super.encodeHeader(radioFrame);
  }
}

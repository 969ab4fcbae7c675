/*
 * An event that pairs a received Message with the object that raised it and the radio frequency it
 * arrived on. All three values are set once in the constructor and exposed only through getters.
 */
package telletor.x2d.control;

public class MessageReceivedEvent
{
    public Object getSource()
    {
        return source;
    }

    private Object source;

    public Message getMessage()
    {
        return message;
    }

    private Message message;

    public RadioFrequency getRadioFrequency()
    {
        return radioFrequency;
    }

    private RadioFrequency radioFrequency;

    // ////////////// //
    // Constructors //
    // ////////////// //

    public MessageReceivedEvent(Object source, Message message, RadioFrequency radioFrequency)
    {
        this.source = source;
        this.message = message;
        this.radioFrequency = radioFrequency;
    }
}

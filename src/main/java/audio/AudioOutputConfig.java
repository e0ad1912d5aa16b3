/*
 * Message type holding an encoding mode and a channel mode, each with its own presence bit. The
 * static setters store the caller's value minus one and mark the field present. The getters map
 * the stored value back to a one-based code and fall back to 1 for values they do not know.
 * dispatch answers generic message operations by code, such as making a new instance or a builder,
 * or returning the shared default.
 */
package audio;

public final class AudioOutputConfig extends MessageBase implements MessageAccessor {
    private static final AudioOutputConfig DEFAULT_INSTANCE;
    private int encodingModeValue_ = 0;
    private int channelModeValue_ = 0;
    private int presentFlags_ = 0;

    static {
        AudioOutputConfig audioOutputConfig = new AudioOutputConfig();
        DEFAULT_INSTANCE = audioOutputConfig;
        registerDefaultInstance(AudioOutputConfig.class, audioOutputConfig);
    }

    @Override
    public final Object dispatch(int i, MessageBase message) {
        // Codes are shifted down by one: code 1 gives 1, 3 the schema, 4 a new message, 5 a
        // builder and 6 the default; other codes give null.
        return switch (i - 1) {
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] fieldInfo = {"", "", ChannelModeVerifier.INSTANCE, "", EncodingModeVerifier.INSTANCE};
                yield new MessageSchemaInfo(DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 3 -> new AudioOutputConfig();
            case 4 -> new AudioOutputConfigBuilder(0);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    public static AudioOutputConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AudioOutputConfigBuilder newBuilder() {
        return (AudioOutputConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getChannelMode() {
        // Stored 0, 1 and 2 read as 1, 2 and 3; any other stored value also reads as 1, e.g.
        // setChannelMode(x, 5) stores 4, which reads back as 1.
        int channelModeValue_ = this.channelModeValue_;
        if (channelModeValue_ != 0) {
            if (channelModeValue_ != 1) {
                return channelModeValue_ != 2 ? 1 : 3;
            }
            return 2;
        }
        return 1;
    }

    public static void setChannelMode(AudioOutputConfig audioOutputConfig, int i) {
        audioOutputConfig.channelModeValue_ = i - 1;
        audioOutputConfig.presentFlags_ |= 1;
    }

    public static AudioOutputConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final int getEncodingMode() {
        // Stored 0, 1, 2 and 4 read as 1, 2, 3 and 5; stored 3 or anything else reads as 1, so
        // setEncodingMode(x, 4) reads back as 1.
        int encodingModeValue_ = this.encodingModeValue_;
        if (encodingModeValue_ != 0) {
            if (encodingModeValue_ == 1) {
                return 2;
            }
            if (encodingModeValue_ == 2) {
                return 3;
            }
            if (encodingModeValue_ != 4) {
                return 1;
            }
            return 5;
        }
        return 1;
    }

    /**
     * Bit 1 is set only by setChannelMode, and bit 2 only by setEncodingMode.
     */
    public final boolean hasChannelMode() {
        return (this.presentFlags_ & 1) != 0;
    }

    public final boolean hasEncodingMode() {
        return (this.presentFlags_ & 2) != 0;
    }

    public static void setEncodingMode(AudioOutputConfig audioOutputConfig, int i) {
        audioOutputConfig.encodingModeValue_ = i - 1;
        audioOutputConfig.presentFlags_ |= 2;
    }
}

/*
 * Builds an AudioOutputConfig starting from its default instance. Each setter first copies on
 * write, then sets the field on the builder's own instance and returns the builder so calls can be
 * chained.
 */
package audio;

public final class AudioOutputConfigBuilder extends MessageBuilderBase {

    public AudioOutputConfigBuilder(int i) {
        super(AudioOutputConfig.getDefaultInstance());
    }

    public AudioOutputConfigBuilder setChannelMode(int mode) {
        copyOnWrite();
        AudioOutputConfig.setChannelMode((AudioOutputConfig) this.instance, mode);
        return this;
    }

    public AudioOutputConfigBuilder setEncodingMode(int mode) {
        copyOnWrite();
        AudioOutputConfig.setEncodingMode((AudioOutputConfig) this.instance, mode);
        return this;
    }
}

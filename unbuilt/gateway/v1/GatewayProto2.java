/*
 * Defines AdResponse, a protobuf lite message with three byte-string fields, an int version and
 * two nested message fields, along with its Builder and a read-only interface that both implement.
 * Callers get instances by parsing bytes or by using a Builder. Each Builder setter copies its
 * wrapped instance on write and then calls the message's private mutator. Only the two nested
 * message fields record presence, in a shared bitField0_ word. The runtime reaches instantiation,
 * schema, the default instance and the lazily created parser through dynamicMethod, which relies
 * on the static DEFAULT_INSTANCE.
 */
package gateway.v1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class whose private constructor stops anyone from creating it; it only groups the
 * message type and its interface.
 */
public final class GatewayProto2 {
  private GatewayProto2() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The only public ways to change a message are its Builder or parsing, because every mutator
   * below is private.
   */
  public static final class AdResponse extends
      com.google.protobuf.GeneratedMessageLite<
          AdResponse, AdResponse.Builder> implements
      AdResponseOrBuilder {
    /**
     * Byte-string fields start as ByteString.EMPTY so their getters never return null. The message
     * fields stay null, and their getters substitute a default instance.
     */
    private AdResponse() {
      trackingToken_ = com.google.protobuf.ByteString.EMPTY;
      adDataRefreshToken_ = com.google.protobuf.ByteString.EMPTY;
      error_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Presence bits: 0x1 marks impressionConfiguration_ and 0x2 marks webviewConfiguration_. The
     * byte-string and int fields have no bit, so a value set to its default looks the same as one
     * never set.
     */
    private int bitField0_;
    public static final int TRACKING_TOKEN_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString trackingToken_;
    @java.lang.Override
    public com.google.protobuf.ByteString getTrackingToken() {
      return trackingToken_;
    }
    private void setTrackingToken(com.google.protobuf.ByteString value) {
      // Calling getClass() on null throws NullPointerException before the field is touched, so a
      // null argument leaves the message unchanged.
      value.getClass();
      trackingToken_ = value;
    }
    private void clearTrackingToken() {
      // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
      trackingToken_ = getDefaultInstance().getTrackingToken();
    }

    public static final int IMPRESSION_CONFIGURATION_FIELD_NUMBER = 2;
    private ImpressionConfigurationProto.ImpressionConfiguration impressionConfiguration_;
    @java.lang.Override
    public boolean hasImpressionConfiguration() {
      // Reads only the presence bit, not whether the field is null. setImpressionConfiguration,
      // mergeImpressionConfiguration and clearImpressionConfiguration keep the bit and the field
      // in step.
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public ImpressionConfigurationProto.ImpressionConfiguration getImpressionConfiguration() {
      // Null-safe read: an unset field returns the nested type's default instance rather than
      // null.
      return impressionConfiguration_ == null ? ImpressionConfigurationProto.ImpressionConfiguration.getDefaultInstance() : impressionConfiguration_;
    }
    private void setImpressionConfiguration(ImpressionConfigurationProto.ImpressionConfiguration value) {
      value.getClass();
      impressionConfiguration_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * Both steps are needed: nulling the field alone would leave hasImpressionConfiguration
     * returning true.
     */
    private void clearImpressionConfiguration() {  impressionConfiguration_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }
    /**
     * If a non-default value is already held, the two are combined through a builder. Fields set
     * in value overwrite the held ones, and other held fields survive. For example, held {a=1}
     * merged with {b=2} gives {a=1,b=2}. Otherwise value simply replaces the field. buildPartial
     * skips the initialization check, and the presence bit is set in both branches.
     */
    private void mergeImpressionConfiguration(ImpressionConfigurationProto.ImpressionConfiguration value) {
      value.getClass();
      if (impressionConfiguration_ != null &&
          impressionConfiguration_ != ImpressionConfigurationProto.ImpressionConfiguration.getDefaultInstance()) {
        impressionConfiguration_ =
          ImpressionConfigurationProto.ImpressionConfiguration.newBuilder(impressionConfiguration_).mergeFrom(value).buildPartial();
      } else {
        impressionConfiguration_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public static final int IMPRESSION_CONFIGURATION_VERSION_FIELD_NUMBER = 3;
    /**
     * Plain int with no presence bit, so reading 0 cannot tell "unset" from "set to 0".
     */
    private int impressionConfigurationVersion_;
    @java.lang.Override
    public int getImpressionConfigurationVersion() {
      return impressionConfigurationVersion_;
    }
    private void setImpressionConfigurationVersion(int value) {
      
      impressionConfigurationVersion_ = value;
    }
    private void clearImpressionConfigurationVersion() {
      
      // Clearing writes 0, which is the same state as never having set the field.
      impressionConfigurationVersion_ = 0;
    }

    public static final int WEBVIEW_CONFIGURATION_FIELD_NUMBER = 4;
    private ErrorOuterClass.Error webviewConfiguration_;
    @java.lang.Override
    public ErrorOuterClass.Error getWebviewConfiguration() {
      // Same null-safe pattern as getImpressionConfiguration, using this field's own default
      // instance.
      return webviewConfiguration_ == null ? ErrorOuterClass.Error.getDefaultInstance() : webviewConfiguration_;
    }
    @java.lang.Override
    public boolean hasWebviewConfiguration() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    private void setWebviewConfiguration(ErrorOuterClass.Error value) {
      value.getClass();
      webviewConfiguration_ = value;
      bitField0_ |= 0x00000002;
      }
    private void clearWebviewConfiguration() {  webviewConfiguration_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    /**
     * Same merge rule as mergeImpressionConfiguration, but it updates bit 0x2 and
     * webviewConfiguration_.
     */
    private void mergeWebviewConfiguration(ErrorOuterClass.Error value) {
      value.getClass();
      if (webviewConfiguration_ != null &&
          webviewConfiguration_ != ErrorOuterClass.Error.getDefaultInstance()) {
        webviewConfiguration_ =
          ErrorOuterClass.Error.newBuilder(webviewConfiguration_).mergeFrom(value).buildPartial();
      } else {
        webviewConfiguration_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    public static final int AD_DATA_REFRESH_TOKEN_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString adDataRefreshToken_;
    @java.lang.Override
    public com.google.protobuf.ByteString getAdDataRefreshToken() {
      return adDataRefreshToken_;
    }
    private void setAdDataRefreshToken(com.google.protobuf.ByteString value) {
      value.getClass();
      adDataRefreshToken_ = value;
      }
    private void clearAdDataRefreshToken() {
      
      // Restores ByteString.EMPTY from the default instance, exactly like clearTrackingToken.
      adDataRefreshToken_ = getDefaultInstance().getAdDataRefreshToken();
    }

    public static final int ERROR_FIELD_NUMBER = 6;
    private com.google.protobuf.ByteString error_;
    @java.lang.Override
    public com.google.protobuf.ByteString getError() {
      return error_;
    }
    private void setError(com.google.protobuf.ByteString value) {
      value.getClass();
      error_ = value;
      }
    private void clearError() {
      
      error_ = getDefaultInstance().getError();
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype for the result. Bytes that
     * fail to parse as this message raise InvalidProtocolBufferException.
     */
    public static AdResponse parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdResponse parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdResponse parseFrom(InputStream input)
        throws IOException {
      // The InputStream overloads declare IOException, so failures reading the stream surface here
      // too, not only malformed data.
      return com.google.protobuf.GeneratedMessageLite.Ga(
          DEFAULT_INSTANCE, input);
    }
    public static AdResponse parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ha(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AdResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ma(DEFAULT_INSTANCE, input);
    }
    public static AdResponse parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Na(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * The CodedInputStream overloads read from a stream the caller already wraps, and they use the
     * same DEFAULT_INSTANCE prototype.
     */
    public static AdResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AdResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A builder from DEFAULT_INSTANCE starts with every field at its default. The prototype
     * variant starts from a copy of the given message's fields.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AdResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Holds a working AdResponse in instance. Every mutator calls copyOnWrite first, so a message
     * returned earlier by build() is not changed by later calls on the same builder. Setters
     * return this so calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AdResponse, Builder> implements
        AdResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getTrackingToken() {
        // Getters read straight from the working instance and need no copy, because they do not
        // modify it.
        return instance.getTrackingToken();
      }
      public Builder setTrackingToken(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((AdResponse) instance).setTrackingToken(value);
        return this;
      }
      public Builder clearTrackingToken() {  copyOnWrite();
        ((AdResponse) instance).clearTrackingToken();
        return this;
      }

      @java.lang.Override
      public boolean hasImpressionConfiguration() {
        return instance.hasImpressionConfiguration();
      }
      @java.lang.Override
      public ImpressionConfigurationProto.ImpressionConfiguration getImpressionConfiguration() {
        return instance.getImpressionConfiguration();
      }
      public Builder setImpressionConfiguration(ImpressionConfigurationProto.ImpressionConfiguration value) {
        copyOnWrite();
        ((AdResponse) instance).setImpressionConfiguration(value);
        return this;
        }
      /**
       * builderForValue.build() runs right away, so later edits to that builder are not reflected
       * in this message.
       */
      public Builder setImpressionConfiguration(
          ImpressionConfigurationProto.ImpressionConfiguration.Builder builderForValue) {
        copyOnWrite();
        ((AdResponse) instance).setImpressionConfiguration(builderForValue.build());
        return this;
      }
      /**
       * Delegates to the instance's merge, so the combining rule described on
       * AdResponse.mergeImpressionConfiguration applies.
       */
      public Builder mergeImpressionConfiguration(ImpressionConfigurationProto.ImpressionConfiguration value) {
        copyOnWrite();
        ((AdResponse) instance).mergeImpressionConfiguration(value);
        return this;
      }
      public Builder clearImpressionConfiguration() {  copyOnWrite();
        ((AdResponse) instance).clearImpressionConfiguration();
        return this;
      }

      @java.lang.Override
      public int getImpressionConfigurationVersion() {
        return instance.getImpressionConfigurationVersion();
      }
      public Builder setImpressionConfigurationVersion(int value) {
        copyOnWrite();
        ((AdResponse) instance).setImpressionConfigurationVersion(value);
        return this;
      }
      public Builder clearImpressionConfigurationVersion() {  copyOnWrite();
        ((AdResponse) instance).clearImpressionConfigurationVersion();
        return this;
      }

      @java.lang.Override
      public ErrorOuterClass.Error getWebviewConfiguration() {
        return instance.getWebviewConfiguration();
      }
      @java.lang.Override
      public boolean hasWebviewConfiguration() {
        return instance.hasWebviewConfiguration();
      }
      public Builder setWebviewConfiguration(ErrorOuterClass.Error value) {
        copyOnWrite();
        ((AdResponse) instance).setWebviewConfiguration(value);
        return this;
        }
      /**
       * Like the impression overload, this takes a snapshot of builderForValue at call time.
       */
      public Builder setWebviewConfiguration(
          ErrorOuterClass.Error.Builder builderForValue) {
        copyOnWrite();
        ((AdResponse) instance).setWebviewConfiguration(builderForValue.build());
        return this;
      }
      public Builder mergeWebviewConfiguration(ErrorOuterClass.Error value) {
        copyOnWrite();
        ((AdResponse) instance).mergeWebviewConfiguration(value);
        return this;
      }
      public Builder clearWebviewConfiguration() {  copyOnWrite();
        ((AdResponse) instance).clearWebviewConfiguration();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getAdDataRefreshToken() {
        return instance.getAdDataRefreshToken();
      }
      public Builder setAdDataRefreshToken(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((AdResponse) instance).setAdDataRefreshToken(value);
        return this;
      }
      public Builder clearAdDataRefreshToken() {  copyOnWrite();
        ((AdResponse) instance).clearAdDataRefreshToken();
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.ByteString getError() {
        return instance.getError();
      }
      public Builder setError(com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((AdResponse) instance).setError(value);
        return this;
      }
      public Builder clearError() {  copyOnWrite();
        ((AdResponse) instance).clearError();
        return this;
      }

    }
    // Entry point the lite runtime uses for instantiation, builders, schema and parsing.
    @java.lang.Override
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // Every request from the runtime arrives through this switch. Any case not listed falls
      // through to the exception at the end.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AdResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Lists, in a fixed order, the Java field names the runtime reads by reflection to
            // build the schema, starting with the presence word. Renaming or reordering the fields
            // without updating this array breaks schema construction.
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "trackingToken_",
              "impressionConfiguration_",
              "impressionConfigurationVersion_",
              "webviewConfiguration_",
              "adDataRefreshToken_",
              "error_",
            };
            java.lang.String info =
                "";
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the first read skips the lock once a parser exists. The second
          // read inside the lock ensures only one parser is created when threads race. PARSER is
          // volatile so the published parser is visible to other threads.
          com.google.protobuf.Parser<AdResponse> parser = PARSER;
          if (parser == null) {
            synchronized (AdResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          // Always reports initialized (1), so isInitialized() never rejects an AdResponse.
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          // Nothing is stored, because the initialized state above is fixed.
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Set once in the static block and registered with the runtime. Parsing, newBuilder and every
     * clear method read it, so it must exist before any of them runs.
     */
    private static final AdResponse DEFAULT_INSTANCE;
    static {
      AdResponse defaultInstance = new AdResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdResponse.class, defaultInstance);
    }

    public static AdResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled on the first GET_PARSER request, see dynamicMethod.
     */
    private static volatile com.google.protobuf.Parser<AdResponse> PARSER;

    public static com.google.protobuf.Parser<AdResponse> parser() {
      // getParserForType goes back through dynamicMethod with GET_PARSER, so this shares the same
      // lazily created parser.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by AdResponse and its Builder, so code that only reads can accept either
   * one.
   */
  public interface AdResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    com.google.protobuf.ByteString getTrackingToken();

    /**
     * Only the two nested message fields have has-methods. The others can be checked only against
     * their default values.
     */
    boolean hasImpressionConfiguration();
    ImpressionConfigurationProto.ImpressionConfiguration getImpressionConfiguration();

    int getImpressionConfigurationVersion();

    ErrorOuterClass.Error getWebviewConfiguration();
    boolean hasWebviewConfiguration();

    com.google.protobuf.ByteString getAdDataRefreshToken();

    com.google.protobuf.ByteString getError();
  }
}

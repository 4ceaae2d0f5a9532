package gateway.v1;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ForceTargetOuterClass {
  private ForceTargetOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}
  public interface ForceTargetOrBuilder extends
      // @@protoc_insertion_point(interface_extends:gateway.v1.ForceTarget)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return Whether the forceCampaignId field is set.
     */
    boolean hasForceCampaignId();
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return The forceCampaignId.
     */
    String getForceCampaignId();
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return The bytes for forceCampaignId.
     */
    com.google.protobuf.ByteString
        getForceCampaignIdBytes();

    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return Whether the forceCountry field is set.
     */
    boolean hasForceCountry();
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return The forceCountry.
     */
    String getForceCountry();
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return The bytes for forceCountry.
     */
    com.google.protobuf.ByteString
        getForceCountryBytes();

    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return Whether the forceCountrySubdivision field is set.
     */
    boolean hasForceCountrySubdivision();
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return The forceCountrySubdivision.
     */
    String getForceCountrySubdivision();
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return The bytes for forceCountrySubdivision.
     */
    com.google.protobuf.ByteString
        getForceCountrySubdivisionBytes();
  }
  /**
   * Protobuf type {@code gateway.v1.ForceTarget}
   */
  public  static final class ForceTarget extends
      com.google.protobuf.GeneratedMessageLite<
        ForceTarget, ForceTarget.Builder> implements
      // @@protoc_insertion_point(message_implements:gateway.v1.ForceTarget)
      ForceTargetOuterClass.ForceTargetOrBuilder {
    private ForceTarget() {
      forceCampaignId_ = "";
      forceCountry_ = "";
      forceCountrySubdivision_ = "";
    }
    private int bitField0_;
    public static final int FORCE_CAMPAIGN_ID_FIELD_NUMBER = 1;
    private String forceCampaignId_;
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return Whether the forceCampaignId field is set.
     */
    @Override
    public boolean hasForceCampaignId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return The forceCampaignId.
     */
    @Override
    public String getForceCampaignId() {
      return forceCampaignId_;
    }
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @return The bytes for forceCampaignId.
     */
    @Override
    public com.google.protobuf.ByteString
        getForceCampaignIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(forceCampaignId_);
    }
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @param value The forceCampaignId to set.
     */
    private void setForceCampaignId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      forceCampaignId_ = value;
    }
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     */
    private void clearForceCampaignId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      forceCampaignId_ = getDefaultInstance().getForceCampaignId();
    }
    /**
     * <pre>
     * Forced campaign ID
     * </pre>
     *
     * <code>string force_campaign_id = 1;</code>
     * @param value The bytes for forceCampaignId to set.
     */
    private void setForceCampaignIdBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      forceCampaignId_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;

    }

    public static final int FORCE_COUNTRY_FIELD_NUMBER = 2;
    private String forceCountry_;
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return Whether the forceCountry field is set.
     */
    @Override
    public boolean hasForceCountry() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return The forceCountry.
     */
    @Override
    public String getForceCountry() {
      return forceCountry_;
    }
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @return The bytes for forceCountry.
     */
    @Override
    public com.google.protobuf.ByteString
        getForceCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(forceCountry_);
    }
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @param value The forceCountry to set.
     */
    private void setForceCountry(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      forceCountry_ = value;
    }
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     */
    private void clearForceCountry() {
      bitField0_ = (bitField0_ & ~0x00000002);
      forceCountry_ = getDefaultInstance().getForceCountry();
    }
    /**
     * <pre>
     * Forced country code
     * </pre>
     *
     * <code>string force_country = 2;</code>
     * @param value The bytes for forceCountry to set.
     */
    private void setForceCountryBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      forceCountry_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;

    }

    public static final int FORCE_COUNTRY_SUBDIVISION_FIELD_NUMBER = 3;
    private String forceCountrySubdivision_;
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return Whether the forceCountrySubdivision field is set.
     */
    @Override
    public boolean hasForceCountrySubdivision() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return The forceCountrySubdivision.
     */
    @Override
    public String getForceCountrySubdivision() {
      return forceCountrySubdivision_;
    }
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @return The bytes for forceCountrySubdivision.
     */
    @Override
    public com.google.protobuf.ByteString
        getForceCountrySubdivisionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(forceCountrySubdivision_);
    }
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @param value The forceCountrySubdivision to set.
     */
    private void setForceCountrySubdivision(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      forceCountrySubdivision_ = value;
    }
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     */
    private void clearForceCountrySubdivision() {
      bitField0_ = (bitField0_ & ~0x00000004);
      forceCountrySubdivision_ = getDefaultInstance().getForceCountrySubdivision();
    }
    /**
     * <pre>
     * Forced country subdivision code
     * </pre>
     *
     * <code>string force_country_subdivision = 3;</code>
     * @param value The bytes for forceCountrySubdivision to set.
     */
    private void setForceCountrySubdivisionBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      forceCountrySubdivision_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;

    }

    public static ForceTargetOuterClass.ForceTarget parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ga(
                 DEFAULT_INSTANCE, input);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ha(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForceTargetOuterClass.ForceTarget parseDelimitedFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Ma(DEFAULT_INSTANCE, input);
    }
    public static ForceTargetOuterClass.ForceTarget parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.Na(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input);
    }
    public static ForceTargetOuterClass.ForceTarget parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
                 DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ForceTargetOuterClass.ForceTarget prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code gateway.v1.ForceTarget}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ForceTargetOuterClass.ForceTarget, Builder> implements
        // @@protoc_insertion_point(builder_implements:gateway.v1.ForceTarget)
        ForceTargetOuterClass.ForceTargetOrBuilder {
      // Construct using ForceTargetOuterClass.ForceTarget.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @return Whether the forceCampaignId field is set.
       */
      @Override
      public boolean hasForceCampaignId() {
        return instance.hasForceCampaignId();
      }
      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @return The forceCampaignId.
       */
      @Override
      public String getForceCampaignId() {
        return instance.getForceCampaignId();
      }
      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @return The bytes for forceCampaignId.
       */
      @Override
      public com.google.protobuf.ByteString
          getForceCampaignIdBytes() {
        return instance.getForceCampaignIdBytes();
      }
      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @param value The forceCampaignId to set.
       * @return This builder for chaining.
       */
      public Builder setForceCampaignId(
          String value) {
        copyOnWrite();
        ((ForceTarget) instance).setForceCampaignId(value);
        return this;
      }
      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearForceCampaignId() {      copyOnWrite();
        ((ForceTarget) instance).clearForceCampaignId();
        return this;
      }
      /**
       * <pre>
       * Forced campaign ID
       * </pre>
       *
       * <code>string force_campaign_id = 1;</code>
       * @param value The bytes for forceCampaignId to set.
       * @return This builder for chaining.
       */
      public Builder setForceCampaignIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((ForceTarget) instance)
            .setForceCampaignIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @return Whether the forceCountry field is set.
       */
      @Override
      public boolean hasForceCountry() {
        return instance.hasForceCountry();
      }
      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @return The forceCountry.
       */
      @Override
      public String getForceCountry() {
        return instance.getForceCountry();
      }
      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @return The bytes for forceCountry.
       */
      @Override
      public com.google.protobuf.ByteString
          getForceCountryBytes() {
        return instance.getForceCountryBytes();
      }
      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @param value The forceCountry to set.
       * @return This builder for chaining.
       */
      public Builder setForceCountry(
          String value) {
        copyOnWrite();
        ((ForceTarget) instance).setForceCountry(value);
        return this;
      }
      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearForceCountry() {      copyOnWrite();
        ((ForceTarget) instance).clearForceCountry();
        return this;
      }
      /**
       * <pre>
       * Forced country code
       * </pre>
       *
       * <code>string force_country = 2;</code>
       * @param value The bytes for forceCountry to set.
       * @return This builder for chaining.
       */
      public Builder setForceCountryBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((ForceTarget) instance)
            .setForceCountryBytes(value);
        return this;
      }

      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @return Whether the forceCountrySubdivision field is set.
       */
      @Override
      public boolean hasForceCountrySubdivision() {
        return instance.hasForceCountrySubdivision();
      }
      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @return The forceCountrySubdivision.
       */
      @Override
      public String getForceCountrySubdivision() {
        return instance.getForceCountrySubdivision();
      }
      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @return The bytes for forceCountrySubdivision.
       */
      @Override
      public com.google.protobuf.ByteString
          getForceCountrySubdivisionBytes() {
        return instance.getForceCountrySubdivisionBytes();
      }
      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @param value The forceCountrySubdivision to set.
       * @return This builder for chaining.
       */
      public Builder setForceCountrySubdivision(
          String value) {
        copyOnWrite();
        ((ForceTarget) instance).setForceCountrySubdivision(value);
        return this;
      }
      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearForceCountrySubdivision() {      copyOnWrite();
        ((ForceTarget) instance).clearForceCountrySubdivision();
        return this;
      }
      /**
       * <pre>
       * Forced country subdivision code
       * </pre>
       *
       * <code>string force_country_subdivision = 3;</code>
       * @param value The bytes for forceCountrySubdivision to set.
       * @return This builder for chaining.
       */
      public Builder setForceCountrySubdivisionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        ((ForceTarget) instance)
            .setForceCountrySubdivisionBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:gateway.v1.ForceTarget)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ForceTarget();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "forceCampaignId_",
              "forceCountry_",
              "forceCountrySubdivision_",
            };
            String info =
                "";
            return newMessageInfo(
                DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ForceTarget> parser = PARSER;
          if (parser == null) {
            synchronized (ForceTarget.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ForceTarget>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:gateway.v1.ForceTarget)
    private static final ForceTarget DEFAULT_INSTANCE;
    static {
      ForceTarget defaultInstance = new ForceTarget();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ForceTarget.class, defaultInstance);
    }

    public static ForceTargetOuterClass.ForceTarget getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ForceTarget> PARSER;

    public static Parser<ForceTarget> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}

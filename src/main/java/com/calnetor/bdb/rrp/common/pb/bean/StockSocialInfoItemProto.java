/*
 * Defines two protocol buffer message types, a record of eight optional scalar fields and a list
 * message that repeats that record as field 1, each with a mutable Builder, a PARSER and the
 * descriptor data used for reflection. Data enters a message either through a Builder, whose
 * setters record a presence bit per field and whose buildPartial copies values and bits into a new
 * message, or through PARSER, which runs a private constructor that reads tagged fields off a
 * CodedInputStream. Built messages have no setters. Serialization writes only fields whose
 * presence bit is set, then any unknown fields kept from parsing. The static block at the end
 * fills the descriptor fields that getDescriptor and internalGetFieldAccessorTable read, so it
 * must run before any reflective access.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

public final class StockSocialInfoItemProto {
  /**
   * Private so the outer class is never instantiated; it only groups the nested message types,
   * their builders and the shared descriptor fields.
   */
  private StockSocialInfoItemProto() {}
  /**
   * The body is empty, so the given registry is left unchanged; neither message type here declares
   * or uses extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only accessors shared by the built message and its Builder, so code that only reads can
   * accept either one. Each hasX reports whether the field was explicitly set or parsed, which
   * getX alone cannot show, because an unset field returns its default of the empty string or
   * zero.
   */
  public interface StockSocialInfoItemOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // optional string ticker = 1;
    /**
     * <code>optional string ticker = 1;</code>
     */
    boolean hasTicker();
    /**
     * <code>optional string ticker = 1;</code>
     */
    java.lang.String getTicker();
    /**
     * <code>optional string ticker = 1;</code>
     */
    com.google.protobuf.ByteString
        getTickerBytes();

    // optional double emotion = 2;
    /**
     * <code>optional double emotion = 2;</code>
     */
    boolean hasEmotion();
    /**
     * <code>optional double emotion = 2;</code>
     */
    double getEmotion();

    // optional int32 socialHeat = 3;
    /**
     * <code>optional int32 socialHeat = 3;</code>
     */
    boolean hasSocialHeat();
    /**
     * <code>optional int32 socialHeat = 3;</code>
     */
    int getSocialHeat();

    // optional double socialHeatIndex = 4;
    /**
     * <code>optional double socialHeatIndex = 4;</code>
     */
    boolean hasSocialHeatIndex();
    /**
     * <code>optional double socialHeatIndex = 4;</code>
     */
    double getSocialHeatIndex();

    // optional double socialHeatChange = 5;
    /**
     * <code>optional double socialHeatChange = 5;</code>
     */
    boolean hasSocialHeatChange();
    /**
     * <code>optional double socialHeatChange = 5;</code>
     */
    double getSocialHeatChange();

    // optional int32 stockNewsHeat = 6;
    /**
     * <code>optional int32 stockNewsHeat = 6;</code>
     */
    boolean hasStockNewsHeat();
    /**
     * <code>optional int32 stockNewsHeat = 6;</code>
     */
    int getStockNewsHeat();

    // optional double stockNewsHeatIndex = 7;
    /**
     * <code>optional double stockNewsHeatIndex = 7;</code>
     */
    boolean hasStockNewsHeatIndex();
    /**
     * <code>optional double stockNewsHeatIndex = 7;</code>
     */
    double getStockNewsHeatIndex();

    // optional int64 timestamp = 8;
    /**
     * <code>optional int64 timestamp = 8;</code>
     */
    boolean hasTimestamp();
    /**
     * <code>optional int64 timestamp = 8;</code>
     */
    long getTimestamp();
  }
  /**
   * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem}
   */
  public static final class StockSocialInfoItem extends
      com.google.protobuf.GeneratedMessage
      implements StockSocialInfoItemOrBuilder {
    // Use StockSocialInfoItem.newBuilder() to construct.
    private StockSocialInfoItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial: the builder's unknown fields are taken here, while field
      // values and presence bits are copied by buildPartial after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used to create the default instance in the static block; it skips field setup, which
     * that block finishes by calling initFields.
     */
    private StockSocialInfoItem(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message: every field holds its default and bitField0_ is zero, so every hasX
     * returns false. Builder.mergeFrom compares against it by identity to skip a useless merge.
     */
    private static final StockSocialInfoItem defaultInstance;
    public static StockSocialInfoItem getDefaultInstance() {
      return defaultInstance;
    }

    public StockSocialInfoItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields whose tags the parser did not recognize, kept so writeTo emits them again and a parse
     * and rewrite through this class loses no data.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private StockSocialInfoItem(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Defaults are set first so that fields absent from the input read as the empty string or
      // zero rather than null for ticker_.
      initFields();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // A tag is the field number shifted left three bits plus a wire type. So 10 is field 1
        // length-delimited; 17, 33, 41 and 57 are fields 2, 4, 5 and 7 as 64-bit doubles; 24, 48
        // and 64 are fields 3, 6 and 8 as varints. For example 33 = (4 << 3) | 1.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 when the input or its current limit is exhausted, which ends the
            // loop.
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are stored in unknownFields; when parseUnknownField reports
              // false, as for a group end tag, parsing of this message stops.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The raw bytes are kept without UTF-8 decoding; getTicker decodes them on its first
              // call.
              com.google.protobuf.ByteString bs = input.readBytes();
              // The bit is what makes hasTicker true and writeTo emit field 1. If a field appears
              // more than once in the input, the later value overwrites the earlier one, and the
              // same holds for every case below.
              bitField0_ |= 0x00000001;
              ticker_ = bs;
              break;
            }
            case 17: {
              bitField0_ |= 0x00000002;
              // readDouble consumes exactly eight little-endian bytes, the fixed 64-bit wire form.
              emotion_ = input.readDouble();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // Negative values arrive as ten-byte varints, which readInt32 folds back to 32 bits.
              socialHeat_ = input.readInt32();
              break;
            }
            case 33: {
              bitField0_ |= 0x00000008;
              socialHeatIndex_ = input.readDouble();
              break;
            }
            case 41: {
              bitField0_ |= 0x00000010;
              socialHeatChange_ = input.readDouble();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              stockNewsHeat_ = input.readInt32();
              break;
            }
            case 57: {
              bitField0_ |= 0x00000040;
              stockNewsHeatIndex_ = input.readDouble();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              // readInt64 keeps the full 64-bit varint value.
              timestamp_ = input.readInt64();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets callers such as Builder.mergeFrom keep the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped, so the constructor only throws
        // InvalidProtocolBufferException, matching what parsePartialFrom declares.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the unfinished message attached to the exception still has its
        // unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads a static field filled by the outer static block; this type is the first message
      // type, at index 0, in the file descriptor.
      return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Reflection table mapping field names to accessor methods of this class and its Builder;
      // ensureFieldAccessorsInitialized resolves those methods on first use and returns the same
      // table afterward.
      return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.class, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder.class);
    }

    /**
     * Entry point for every parseFrom overload: parsePartialFrom runs the parsing constructor, and
     * the library's parseFrom wrappers add an initialization check, which passes here because
     * isInitialized always returns true.
     */
    public static com.google.protobuf.Parser<StockSocialInfoItem> PARSER =
        new com.google.protobuf.AbstractParser<StockSocialInfoItem>() {
      public StockSocialInfoItem parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new StockSocialInfoItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<StockSocialInfoItem> getParserForType() {
      return PARSER;
    }

    /**
     * One presence bit per optional field, 0x01 for ticker up to 0x80 for timestamp. For example
     * 0x05 means ticker and socialHeat were set and the other six fields are absent.
     */
    private int bitField0_;
    // optional string ticker = 1;
    public static final int TICKER_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getTicker and getTickerBytes each convert from the
     * other form and may replace this reference with the converted value.
     */
    private java.lang.Object ticker_;
    /**
     * <code>optional string ticker = 1;</code>
     */
    public boolean hasTicker() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string ticker = 1;</code>
     */
    public java.lang.String getTicker() {
      // A String is returned as is. A ByteString is decoded, and the String replaces it only when
      // the bytes are valid UTF-8; otherwise the original bytes stay so serialization writes them
      // unchanged, and each call decodes again.
      java.lang.Object ref = ticker_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ticker_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ticker = 1;</code>
     */
    public com.google.protobuf.ByteString
        getTickerBytes() {
      // Encodes a String to UTF-8 and keeps the bytes in ticker_, so writeTo and
      // getSerializedSize, which both call this, do not encode it again.
      java.lang.Object ref = ticker_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ticker_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional double emotion = 2;
    public static final int EMOTION_FIELD_NUMBER = 2;
    private double emotion_;
    /**
     * <code>optional double emotion = 2;</code>
     */
    public boolean hasEmotion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional double emotion = 2;</code>
     */
    public double getEmotion() {
      // Returns 0.0 when the field is absent; only hasEmotion tells an absent field from an
      // explicit zero, and the same holds for the other numeric getters.
      return emotion_;
    }

    // optional int32 socialHeat = 3;
    public static final int SOCIALHEAT_FIELD_NUMBER = 3;
    private int socialHeat_;
    /**
     * <code>optional int32 socialHeat = 3;</code>
     */
    public boolean hasSocialHeat() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 socialHeat = 3;</code>
     */
    public int getSocialHeat() {
      return socialHeat_;
    }

    // optional double socialHeatIndex = 4;
    public static final int SOCIALHEATINDEX_FIELD_NUMBER = 4;
    private double socialHeatIndex_;
    /**
     * <code>optional double socialHeatIndex = 4;</code>
     */
    public boolean hasSocialHeatIndex() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional double socialHeatIndex = 4;</code>
     */
    public double getSocialHeatIndex() {
      return socialHeatIndex_;
    }

    // optional double socialHeatChange = 5;
    public static final int SOCIALHEATCHANGE_FIELD_NUMBER = 5;
    private double socialHeatChange_;
    /**
     * <code>optional double socialHeatChange = 5;</code>
     */
    public boolean hasSocialHeatChange() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional double socialHeatChange = 5;</code>
     */
    public double getSocialHeatChange() {
      return socialHeatChange_;
    }

    // optional int32 stockNewsHeat = 6;
    public static final int STOCKNEWSHEAT_FIELD_NUMBER = 6;
    private int stockNewsHeat_;
    /**
     * <code>optional int32 stockNewsHeat = 6;</code>
     */
    public boolean hasStockNewsHeat() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int32 stockNewsHeat = 6;</code>
     */
    public int getStockNewsHeat() {
      return stockNewsHeat_;
    }

    // optional double stockNewsHeatIndex = 7;
    public static final int STOCKNEWSHEATINDEX_FIELD_NUMBER = 7;
    private double stockNewsHeatIndex_;
    /**
     * <code>optional double stockNewsHeatIndex = 7;</code>
     */
    public boolean hasStockNewsHeatIndex() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional double stockNewsHeatIndex = 7;</code>
     */
    public double getStockNewsHeatIndex() {
      return stockNewsHeatIndex_;
    }

    // optional int64 timestamp = 8;
    public static final int TIMESTAMP_FIELD_NUMBER = 8;
    private long timestamp_;
    /**
     * <code>optional int64 timestamp = 8;</code>
     */
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int64 timestamp = 8;</code>
     */
    public long getTimestamp() {
      return timestamp_;
    }

    /**
     * Sets every field to its protobuf default without touching bitField0_, so no field becomes
     * present. Used by the parsing constructor and for the default instance.
     */
    private void initFields() {
      ticker_ = "";
      emotion_ = 0D;
      socialHeat_ = 0;
      socialHeatIndex_ = 0D;
      socialHeatChange_ = 0D;
      stockNewsHeat_ = 0;
      stockNewsHeatIndex_ = 0D;
      timestamp_ = 0L;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the check ends with true on every call; the cache only skips the
     * assignment on later calls.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; when this message is written inside the list message,
      // writeMessage needs its size for the length prefix, and the cached value avoids computing
      // it twice.
      getSerializedSize();
      // Fields are written in field-number order and only when their presence bit is set, so an
      // explicitly set zero is written while an unset field takes no bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTickerBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeDouble(2, emotion_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, socialHeat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, socialHeatIndex_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeDouble(5, socialHeatChange_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, stockNewsHeat_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeDouble(7, stockNewsHeatIndex_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(8, timestamp_);
      }
      // Unknown fields from parsing are appended after the known ones.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; the message has no setters, so the first computed
     * size stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each present field adds its tag plus its value size. With only emotion and socialHeat = 3
      // set, emotion costs 1 tag byte plus 8 bytes and socialHeat 1 tag byte plus 1 varint byte,
      // for a total of 11.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTickerBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(2, emotion_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, socialHeat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, socialHeatIndex_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(5, socialHeatChange_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, stockNewsHeat_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(7, stockNewsHeatIndex_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(8, timestamp_);
      }
      // Unknown fields count too, since writeTo emits them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates Java serialization to GeneratedMessage.writeReplace, so the object stream carries
     * the superclass's replacement object rather than these private fields.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload hands its input to PARSER; those taking an ExtensionRegistryLite
      // pass it on, though no extensions exist for this type.
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Expects a varint length before the message bytes, the form writeDelimitedTo writes, so
      // several messages can follow each other in one stream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads from an open CodedInputStream until its end or its current limit.
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new Builder has no presence bits set and default values, matching getDefaultInstance.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Seeds a new builder by merging the prototype, which copies only the prototype's present
     * fields and its unknown fields.
     */
    public static Builder newBuilder(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Edits on the returned builder do not affect this message; build returns a new instance.
     */
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent through onChanged; the
      // list builder's RepeatedFieldBuilder creates item builders this way.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.class, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder.class);
      }

      // Construct using com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.newBuilder()
      private Builder() {
        // Builder fields start at their initializer defaults with no presence bits set, so a new
        // builder builds a message equal to the default instance.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // This message has no message-typed fields, so there are no nested field builders to
        // create, even when the library flag is set.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // super.clear drops the unknown fields; each field is then reset to its default with its
        // presence bit cleared, so the builder builds a message equal to the default instance.
        super.clear();
        ticker_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        emotion_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000002);
        socialHeat_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        socialHeatIndex_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000008);
        socialHeatChange_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000010);
        stockNewsHeat_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        stockNewsHeatIndex_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000040);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        // Takes a snapshot with buildPartial and merges it into a new builder; only present fields
        // are merged, which loses nothing because absent fields hold their defaults.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem getDefaultInstanceForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.getDefaultInstance();
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem build() {
        // Because isInitialized always returns true for this type, the check below does not throw
        // here.
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem buildPartial() {
        // Values are copied for every field, present or not, while the presence bits are copied
        // one by one into to_bitField0_; setters and clear keep absent fields at their defaults,
        // so absent values read the same in the result. ticker_ is shared by reference, which
        // works because String and ByteString are both immutable.
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem result = new com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.ticker_ = ticker_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.emotion_ = emotion_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.socialHeat_ = socialHeat_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.socialHeatIndex_ = socialHeatIndex_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.socialHeatChange_ = socialHeatChange_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.stockNewsHeat_ = stockNewsHeat_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.stockNewsHeatIndex_ = stockNewsHeatIndex_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.timestamp_ = timestamp_;
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next setter's onChanged reports to a parent again.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Messages of this exact type take the typed path below; any other Message is merged field
        // by field through descriptors by the superclass.
        if (other instanceof com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem) {
          return mergeFrom((com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem other) {
        // Merging the default instance changes nothing. Otherwise each present field of other
        // overwrites this builder's value and absent fields leave it untouched. Example: this
        // holds emotion 1.5 and other sets only socialHeat 3, so the result has both, with emotion
        // still 1.5.
        if (other == com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.getDefaultInstance()) return this;
        if (other.hasTicker()) {
          bitField0_ |= 0x00000001;
          // The raw object, String or ByteString, is copied without UTF-8 conversion; setTicker is
          // not used because it only accepts a String.
          ticker_ = other.ticker_;
          onChanged();
        }
        if (other.hasEmotion()) {
          setEmotion(other.getEmotion());
        }
        if (other.hasSocialHeat()) {
          setSocialHeat(other.getSocialHeat());
        }
        if (other.hasSocialHeatIndex()) {
          setSocialHeatIndex(other.getSocialHeatIndex());
        }
        if (other.hasSocialHeatChange()) {
          setSocialHeatChange(other.getSocialHeatChange());
        }
        if (other.hasStockNewsHeat()) {
          setStockNewsHeat(other.getStockNewsHeat());
        }
        if (other.hasStockNewsHeatIndex()) {
          setStockNewsHeatIndex(other.getStockNewsHeatIndex());
        }
        if (other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No field is required, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses a whole message first and merges it afterward. On a parse error the finally block
        // still merges the partial message taken from the exception, so fields read before the
        // error stay in this builder while the exception propagates.
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_; buildPartial copies it bit by bit.
       */
      private int bitField0_;

      // optional string ticker = 1;
      private java.lang.Object ticker_ = "";
      /**
       * <code>optional string ticker = 1;</code>
       */
      public boolean hasTicker() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string ticker = 1;</code>
       */
      public java.lang.String getTicker() {
        // Same lazy decoding as the message's getTicker: valid UTF-8 bytes are replaced by their
        // String, other bytes are kept.
        java.lang.Object ref = ticker_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ticker_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string ticker = 1;</code>
       */
      public com.google.protobuf.ByteString
          getTickerBytes() {
        java.lang.Object ref = ticker_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ticker_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string ticker = 1;</code>
       */
      public Builder setTicker(
          java.lang.String value) {
        // Null is rejected with NullPointerException before any state changes; the String is
        // stored as is and encoded to UTF-8 only when bytes are requested.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ticker_ = value;
        // onChanged tells a parent builder, if one exists, that this builder changed; every setter
        // and clearer here calls it.
        onChanged();
        return this;
      }
      /**
       * <code>optional string ticker = 1;</code>
       */
      public Builder clearTicker() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's value, the empty string from initFields, and clears the
        // presence bit so writeTo skips field 1.
        ticker_ = getDefaultInstance().getTicker();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ticker = 1;</code>
       */
      public Builder setTickerBytes(
          com.google.protobuf.ByteString value) {
        // Stores the bytes without checking UTF-8; getTicker later decodes them and keeps the
        // bytes if they are not valid UTF-8.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ticker_ = value;
        onChanged();
        return this;
      }

      // optional double emotion = 2;
      private double emotion_ ;
      /**
       * <code>optional double emotion = 2;</code>
       */
      public boolean hasEmotion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional double emotion = 2;</code>
       */
      public double getEmotion() {
        return emotion_;
      }
      /**
       * <code>optional double emotion = 2;</code>
       */
      public Builder setEmotion(double value) {
        // Setting 0.0 still sets the presence bit, so the zero is written on serialization, unlike
        // a cleared field.
        bitField0_ |= 0x00000002;
        emotion_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double emotion = 2;</code>
       */
      public Builder clearEmotion() {
        // Clears the bit and restores 0.0, so the field is omitted from output and hasEmotion
        // returns false.
        bitField0_ = (bitField0_ & ~0x00000002);
        emotion_ = 0D;
        onChanged();
        return this;
      }

      // optional int32 socialHeat = 3;
      private int socialHeat_ ;
      /**
       * <code>optional int32 socialHeat = 3;</code>
       */
      public boolean hasSocialHeat() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 socialHeat = 3;</code>
       */
      public int getSocialHeat() {
        return socialHeat_;
      }
      /**
       * <code>optional int32 socialHeat = 3;</code>
       */
      public Builder setSocialHeat(int value) {
        // Any int is accepted; a negative value serializes as a ten-byte varint, while small
        // positive values take one byte.
        bitField0_ |= 0x00000004;
        socialHeat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 socialHeat = 3;</code>
       */
      public Builder clearSocialHeat() {
        bitField0_ = (bitField0_ & ~0x00000004);
        socialHeat_ = 0;
        onChanged();
        return this;
      }

      // optional double socialHeatIndex = 4;
      private double socialHeatIndex_ ;
      /**
       * <code>optional double socialHeatIndex = 4;</code>
       */
      public boolean hasSocialHeatIndex() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional double socialHeatIndex = 4;</code>
       */
      public double getSocialHeatIndex() {
        return socialHeatIndex_;
      }
      /**
       * <code>optional double socialHeatIndex = 4;</code>
       */
      public Builder setSocialHeatIndex(double value) {
        bitField0_ |= 0x00000008;
        socialHeatIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double socialHeatIndex = 4;</code>
       */
      public Builder clearSocialHeatIndex() {
        bitField0_ = (bitField0_ & ~0x00000008);
        socialHeatIndex_ = 0D;
        onChanged();
        return this;
      }

      // optional double socialHeatChange = 5;
      private double socialHeatChange_ ;
      /**
       * <code>optional double socialHeatChange = 5;</code>
       */
      public boolean hasSocialHeatChange() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional double socialHeatChange = 5;</code>
       */
      public double getSocialHeatChange() {
        return socialHeatChange_;
      }
      /**
       * <code>optional double socialHeatChange = 5;</code>
       */
      public Builder setSocialHeatChange(double value) {
        bitField0_ |= 0x00000010;
        socialHeatChange_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double socialHeatChange = 5;</code>
       */
      public Builder clearSocialHeatChange() {
        bitField0_ = (bitField0_ & ~0x00000010);
        socialHeatChange_ = 0D;
        onChanged();
        return this;
      }

      // optional int32 stockNewsHeat = 6;
      private int stockNewsHeat_ ;
      /**
       * <code>optional int32 stockNewsHeat = 6;</code>
       */
      public boolean hasStockNewsHeat() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 stockNewsHeat = 6;</code>
       */
      public int getStockNewsHeat() {
        return stockNewsHeat_;
      }
      /**
       * <code>optional int32 stockNewsHeat = 6;</code>
       */
      public Builder setStockNewsHeat(int value) {
        bitField0_ |= 0x00000020;
        stockNewsHeat_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 stockNewsHeat = 6;</code>
       */
      public Builder clearStockNewsHeat() {
        bitField0_ = (bitField0_ & ~0x00000020);
        stockNewsHeat_ = 0;
        onChanged();
        return this;
      }

      // optional double stockNewsHeatIndex = 7;
      private double stockNewsHeatIndex_ ;
      /**
       * <code>optional double stockNewsHeatIndex = 7;</code>
       */
      public boolean hasStockNewsHeatIndex() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional double stockNewsHeatIndex = 7;</code>
       */
      public double getStockNewsHeatIndex() {
        return stockNewsHeatIndex_;
      }
      /**
       * <code>optional double stockNewsHeatIndex = 7;</code>
       */
      public Builder setStockNewsHeatIndex(double value) {
        bitField0_ |= 0x00000040;
        stockNewsHeatIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional double stockNewsHeatIndex = 7;</code>
       */
      public Builder clearStockNewsHeatIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        stockNewsHeatIndex_ = 0D;
        onChanged();
        return this;
      }

      // optional int64 timestamp = 8;
      private long timestamp_ ;
      /**
       * <code>optional int64 timestamp = 8;</code>
       */
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int64 timestamp = 8;</code>
       */
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * <code>optional int64 timestamp = 8;</code>
       */
      public Builder setTimestamp(long value) {
        // Stored as a varint on the wire, so small values are short: a timestamp of 1 costs one
        // tag byte plus one value byte.
        bitField0_ |= 0x00000080;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 timestamp = 8;</code>
       */
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000080);
        timestamp_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem)
    }

    static {
      // Builds the shared default instance without field setup, then applies the defaults;
      // bitField0_ keeps its Java default of zero, so no field reads as present.
      defaultInstance = new StockSocialInfoItem(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem)
  }

  /**
   * Read access to the repeated item field, shared by the list message and its Builder; the
   * OrBuilder methods return built items from the message and may return live item builders from a
   * Builder.
   */
  public interface StockSocialInfoListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> 
        getStockSocialInfoItemList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem getStockSocialInfoItem(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    int getStockSocialInfoItemCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder> 
        getStockSocialInfoItemOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder getStockSocialInfoItemOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockSocialInfoList}
   */
  public static final class StockSocialInfoList extends
      com.google.protobuf.GeneratedMessage
      implements StockSocialInfoListOrBuilder {
    // Use StockSocialInfoList.newBuilder() to construct.
    private StockSocialInfoList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial, which assigns the item list after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private StockSocialInfoList(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty list message whose item list is the immutable empty list.
     */
    private static final StockSocialInfoList defaultInstance;
    public static StockSocialInfoList getDefaultInstance() {
      return defaultInstance;
    }

    public StockSocialInfoList getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private StockSocialInfoList(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the immutable empty list, so a message with no items never allocates one.
      initFields();
      // Bit 0x01 is set once the empty default has been replaced by a growable ArrayList; it keeps
      // later items from allocating again and tells the finally block whether to wrap the list.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2: each occurrence is one length-prefixed item, and
            // items are appended in input order, so repeated tags build the list rather than
            // overwrite it.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                stockSocialInfoItem_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem>();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads the length prefix, limits the stream to that many bytes and
              // parses the item with the item's PARSER, passing the same registry.
              stockSocialInfoItem_.add(input.readMessage(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the list read-only even when parsing failed, so the partial message attached to
        // the exception cannot be changed through it; if no item was read the list is still the
        // empty list from initFields.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          stockSocialInfoItem_ = java.util.Collections.unmodifiableList(stockSocialInfoItem_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // This type is the second message type, at index 1, in the file descriptor.
      return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.class, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.Builder.class);
    }

    public static com.google.protobuf.Parser<StockSocialInfoList> PARSER =
        new com.google.protobuf.AbstractParser<StockSocialInfoList>() {
      public StockSocialInfoList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new StockSocialInfoList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<StockSocialInfoList> getParserForType() {
      return PARSER;
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;
    public static final int STOCKSOCIALINFOITEM_FIELD_NUMBER = 1;
    /**
     * Read-only after construction: the empty list, the parser's unmodifiable wrapper, or the list
     * handed over by Builder.buildPartial.
     */
    private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> stockSocialInfoItem_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> getStockSocialInfoItemList() {
      // Returns the internal list itself, which cannot be modified through this reference.
      return stockSocialInfoItem_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder> 
        getStockSocialInfoItemOrBuilderList() {
      // The same list as getStockSocialInfoItemList, returned under the wider type because each
      // item implements the OrBuilder interface.
      return stockSocialInfoItem_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    public int getStockSocialInfoItemCount() {
      return stockSocialInfoItem_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem getStockSocialInfoItem(int index) {
      // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
      return stockSocialInfoItem_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
     */
    public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder getStockSocialInfoItemOrBuilder(
        int index) {
      return stockSocialInfoItem_.get(index);
    }

    private void initFields() {
      stockSocialInfoItem_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes, including each item's own size, which writeMessage needs for the length
      // prefix it writes before every item.
      getSerializedSize();
      // Items are written in list order, each as tag 1, a length prefix and the item bytes; an
      // empty list writes nothing for field 1.
      for (int i = 0; i < stockSocialInfoItem_.size(); i++) {
        output.writeMessage(1, stockSocialInfoItem_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each item costs one tag byte, a varint length and its own size. An item with only
      // socialHeat 3 has size 2, so it adds 1 + 1 + 2 = 4 bytes; with no items only the unknown
      // fields count.
      size = 0;
      for (int i = 0; i < stockSocialInfoItem_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, stockSocialInfoItem_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.StockSocialInfoList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoListOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.class, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.Builder.class);
      }

      // Construct using com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.newBuilder()
      private Builder() {
        // A new builder starts in list mode, with stockSocialInfoItem_ holding the shared empty
        // list and stockSocialInfoItemBuilder_ null; the flag check may switch it to field-builder
        // mode at once.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag is set, the RepeatedFieldBuilder is created now so all access goes
        // through it from the start.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getStockSocialInfoItemFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        // Each mode clears its own store: list mode drops back to the shared empty list and clears
        // the ownership bit, while field-builder mode empties the field builder, which stays in
        // use.
        if (stockSocialInfoItemBuilder_ == null) {
          stockSocialInfoItem_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          stockSocialInfoItemBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        // Snapshot through buildPartial merged into a new builder; in list mode the new builder
        // adopts the snapshot's read-only list and copies it only on its first edit.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList getDefaultInstanceForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.getDefaultInstance();
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList build() {
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList result = buildPartial();
        // isInitialized always returns true for this type, so this check does not throw here.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList buildPartial() {
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList result = new com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList(this);
        int from_bitField0_ = bitField0_;
        // In list mode the list goes to the message read-only, and the ownership bit is cleared so
        // the next edit copies it through ensureStockSocialInfoItemIsMutable instead of changing
        // the list the message now holds. In field-builder mode the RepeatedFieldBuilder builds
        // the items and their list.
        if (stockSocialInfoItemBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            stockSocialInfoItem_ = java.util.Collections.unmodifiableList(stockSocialInfoItem_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.stockSocialInfoItem_ = stockSocialInfoItem_;
        } else {
          result.stockSocialInfoItem_ = stockSocialInfoItemBuilder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of this type takes the typed path below; any other Message is merged through
        // descriptors by the superclass.
        if (other instanceof com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList) {
          return mergeFrom((com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList other) {
        // Merging the default instance changes nothing. Items from other are appended after this
        // builder's items and never replace them.
        if (other == com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList.getDefaultInstance()) return this;
        if (stockSocialInfoItemBuilder_ == null) {
          if (!other.stockSocialInfoItem_.isEmpty()) {
            // When this builder holds no items, other's read-only list is adopted without copying
            // and the ownership bit is cleared, so a later edit copies it first. Example: an empty
            // builder merging a 3-item list shares that list; adding a fourth item then copies the
            // three into a new ArrayList and appends.
            if (stockSocialInfoItem_.isEmpty()) {
              stockSocialInfoItem_ = other.stockSocialInfoItem_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // With items already present, the list is made this builder's own before other's
              // items are appended.
              ensureStockSocialInfoItemIsMutable();
              stockSocialInfoItem_.addAll(other.stockSocialInfoItem_);
            }
            onChanged();
          }
        } else {
          if (!other.stockSocialInfoItem_.isEmpty()) {
            // An empty field builder is disposed and other's list is adopted as in list mode; the
            // field builder is then recreated only when the library flag calls for field-builder
            // mode.
            if (stockSocialInfoItemBuilder_.isEmpty()) {
              stockSocialInfoItemBuilder_.dispose();
              stockSocialInfoItemBuilder_ = null;
              stockSocialInfoItem_ = other.stockSocialInfoItem_;
              bitField0_ = (bitField0_ & ~0x00000001);
              stockSocialInfoItemBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockSocialInfoItemFieldBuilder() : null;
            } else {
              // Otherwise other's items are appended as messages after the existing ones.
              stockSocialInfoItemBuilder_.addAllMessages(other.stockSocialInfoItem_);
            }
          }
        }
        // Unknown fields from both sides are combined.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Parses a whole message first and merges it afterward; on a parse error the partial
        // message from the exception is still merged in the finally block, so items read before
        // the error stay in this builder.
        com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * In this builder bit 0x01 is not presence: it marks that stockSocialInfoItem_ is an
       * ArrayList this builder owns and may change in place. When clear, the list may be shared
       * with a built or merged message, or be the immutable empty list.
       */
      private int bitField0_;

      // repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;
      private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> stockSocialInfoItem_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write step: the first change after the list was shared or reset copies it into a
       * new ArrayList and sets the bit, and later changes reuse that copy. Each list-mode mutator
       * below calls this before changing the list.
       */
      private void ensureStockSocialInfoItemIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          stockSocialInfoItem_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem>(stockSocialInfoItem_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Non-null only in field-builder mode; once it is created, stockSocialInfoItem_ is set to
       * null and every method below takes the field-builder branch, so the two stores are not in
       * use at the same time.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder> stockSocialInfoItemBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> getStockSocialInfoItemList() {
        if (stockSocialInfoItemBuilder_ == null) {
          // Returns a read-only view of the current list; changes must go through the builder
          // methods.
          return java.util.Collections.unmodifiableList(stockSocialInfoItem_);
        } else {
          return stockSocialInfoItemBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public int getStockSocialInfoItemCount() {
        if (stockSocialInfoItemBuilder_ == null) {
          return stockSocialInfoItem_.size();
        } else {
          // In field-builder mode the count comes from the field builder, since the plain list is
          // null there.
          return stockSocialInfoItemBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem getStockSocialInfoItem(int index) {
        if (stockSocialInfoItemBuilder_ == null) {
          // An index outside the current items throws IndexOutOfBoundsException.
          return stockSocialInfoItem_.get(index);
        } else {
          return stockSocialInfoItemBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder setStockSocialInfoItem(
          int index, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem value) {
        if (stockSocialInfoItemBuilder_ == null) {
          // Replaces the item at an index that must already exist; in list mode null is rejected
          // before any copy is made.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockSocialInfoItemIsMutable();
          stockSocialInfoItem_.set(index, value);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder setStockSocialInfoItem(
          int index, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder builderForValue) {
        if (stockSocialInfoItemBuilder_ == null) {
          ensureStockSocialInfoItemIsMutable();
          // The given builder is built at once, so later changes to it do not reach this list.
          stockSocialInfoItem_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder addStockSocialInfoItem(com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem value) {
        if (stockSocialInfoItemBuilder_ == null) {
          // In list mode null is rejected before the list is copied, so a failed call leaves the
          // builder unchanged.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockSocialInfoItemIsMutable();
          stockSocialInfoItem_.add(value);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder addStockSocialInfoItem(
          int index, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem value) {
        // Inserts before the item now at index; an index equal to the count appends.
        if (stockSocialInfoItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockSocialInfoItemIsMutable();
          stockSocialInfoItem_.add(index, value);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder addStockSocialInfoItem(
          com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder builderForValue) {
        if (stockSocialInfoItemBuilder_ == null) {
          ensureStockSocialInfoItemIsMutable();
          // Built at once, so the stored item does not follow later edits to builderForValue.
          stockSocialInfoItem_.add(builderForValue.build());
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder addStockSocialInfoItem(
          int index, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder builderForValue) {
        if (stockSocialInfoItemBuilder_ == null) {
          ensureStockSocialInfoItemIsMutable();
          stockSocialInfoItem_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder addAllStockSocialInfoItem(
          java.lang.Iterable<? extends com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem> values) {
        // Adds each element of values, in iteration order, to the list this builder owns through
        // the library helper.
        if (stockSocialInfoItemBuilder_ == null) {
          ensureStockSocialInfoItemIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(values, stockSocialInfoItem_);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder clearStockSocialInfoItem() {
        // In list mode the shared empty list replaces the items and the ownership bit is cleared,
        // so nothing is copied until the next edit.
        if (stockSocialInfoItemBuilder_ == null) {
          stockSocialInfoItem_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public Builder removeStockSocialInfoItem(int index) {
        // Later items shift down by one index; an index outside the list throws.
        if (stockSocialInfoItemBuilder_ == null) {
          ensureStockSocialInfoItemIsMutable();
          stockSocialInfoItem_.remove(index);
          onChanged();
        } else {
          stockSocialInfoItemBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder getStockSocialInfoItemBuilder(
          int index) {
        // Switches this builder to field-builder mode for good, then returns a live builder for
        // the item at index; its edits appear when this list builder next builds.
        return getStockSocialInfoItemFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder getStockSocialInfoItemOrBuilder(
          int index) {
        // List mode returns the stored message; field-builder mode returns the item's builder if
        // one was requested, otherwise the message.
        if (stockSocialInfoItemBuilder_ == null) {
          return stockSocialInfoItem_.get(index);  } else {
          return stockSocialInfoItemBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder> 
           getStockSocialInfoItemOrBuilderList() {
        if (stockSocialInfoItemBuilder_ != null) {
          return stockSocialInfoItemBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(stockSocialInfoItem_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder addStockSocialInfoItemBuilder() {
        // Appends a new item that starts from the default instance and returns its builder; like
        // every builder-returning method here, this forces field-builder mode.
        return getStockSocialInfoItemFieldBuilder().addBuilder(
            com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder addStockSocialInfoItemBuilder(
          int index) {
        // Inserts the new default item before the item now at index and returns its builder.
        return getStockSocialInfoItemFieldBuilder().addBuilder(
            index, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.StockSocialInfoItem stockSocialInfoItem = 1;</code>
       */
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder> 
           getStockSocialInfoItemBuilderList() {
        // Returns builders for all items, creating them as needed, which also forces field-builder
        // mode.
        return getStockSocialInfoItemFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder> 
          getStockSocialInfoItemFieldBuilder() {
        // Created lazily from the current list. The ownership bit tells it whether that list may
        // be changed in place, the parent lets it report changes upward, and isClean passes this
        // builder's clean state. The plain list field is then nulled, moving later access to the
        // field builder.
        if (stockSocialInfoItemBuilder_ == null) {
          stockSocialInfoItemBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItem.Builder, com.calnetor.bdb.rrp.common.pb.bean.StockSocialInfoItemProto.StockSocialInfoItemOrBuilder>(
                  stockSocialInfoItem_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          stockSocialInfoItem_ = null;
        }
        return stockSocialInfoItemBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.StockSocialInfoList)
    }

    static {
      // Builds the shared default list message without field setup, then sets its item list to the
      // empty list.
      defaultInstance = new StockSocialInfoList(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.StockSocialInfoList)
  }

  /**
   * Descriptor and reflection table for each message type, filled by the static block below and
   * read by the getDescriptor and internalGetFieldAccessorTable methods of each class and builder.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_fieldAccessorTable;

  /**
   * Returns the file-level descriptor set by the assigner in the static block below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file description kept as escaped string pieces joined into one value; the library
    // call below parses it into the FileDescriptor.
    java.lang.String[] descriptorData = {
      "\n\031StockSocialInfoItem.proto\022\036com.calnetor." +
      "bdb.rrp.common.pb\"\303\001\n\023StockSocialInfoItem" +
      "\022\016\n\006ticker\030\001 \001(\t\022\017\n\007emotion\030\002 \001(\001\022\022\n\nsoc" +
      "ialHeat\030\003 \001(\005\022\027\n\017socialHeatIndex\030\004 \001(\001\022\030" +
      "\n\020socialHeatChange\030\005 \001(\001\022\025\n\rstockNewsHeat" +
      "\030\006 \001(\005\022\032\n\022stockNewsHeatIndex\030\007 \001(\001\022\021\n\tti" +
      "mestamp\030\010 \001(\003\"g\n\023StockSocialInfoList\022P\n\023" +
      "stockSocialInfoItem\030\001 \003(\01323.com.calnetor." +
      "bdb.rrp.common.pb.StockSocialInfoItemB?\n#" +
      "com.calnetor.bdb.rrp.common.pb.beanB\030Stoc" +
      "kSocialInfoItemProto"
    };
    // Receives the built FileDescriptor and stores it in descriptor before the lines below read
    // it; returning null means no extension registry is supplied.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // The empty array means this file depends on no other descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Message types are fetched by position, so index 0 must remain StockSocialInfoItem and index
    // 1 StockSocialInfoList, matching the order in the descriptor data.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names in field-number order; the table finds the getX, setX, hasX and
    // clearX methods of the message and builder by these names through reflection, so renaming an
    // accessor breaks reflective access.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoItem_descriptor,
        new java.lang.String[] { "Ticker", "Emotion", "SocialHeat", "SocialHeatIndex", "SocialHeatChange", "StockNewsHeat", "StockNewsHeatIndex", "Timestamp", });
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // For the repeated field the single name locates the list, count, indexed get and add methods
    // of the list message and its builder.
    internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_StockSocialInfoList_descriptor,
        new java.lang.String[] { "StockSocialInfoItem", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}

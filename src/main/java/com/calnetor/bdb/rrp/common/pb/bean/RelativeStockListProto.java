/*
 * Defines two immutable message types for a list of stocks, each with required text fields ticker
 * and shortNM, plus an optional int32 totalCount, together with their mutable Builders, binary
 * parsing and serialization. Bytes flow in through a static PARSER, which runs the private stream
 * constructor of each type. Values flow out through writeTo, which relies on sizes cached by
 * getSerializedSize. Builders collect values and produce messages with build or buildPartial,
 * sharing String, ByteString and list objects with the result instead of deep-copying them. The
 * static initializer at the end of the outer class must run before any descriptor, reflection or
 * accessor-table call, because it fills the descriptor fields that those methods read.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RelativeStockListProto {
  /**
   * Assigned once by the static initializer at the end of this class; each message's getDescriptor
   * and internalGetFieldAccessorTable read these, so they only hold values after the class has
   * been initialized.
   */
  private static final Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_fieldAccessorTable;

  /**
   * Holder class only: it has no instance state, and the private constructor keeps it from being
   * instantiated.
   */
  private RelativeStockListProto() {}
  /**
   * Adds nothing to the registry, since none of the message types here declares extension fields.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.RelativeStockList}
   */
  public static final class RelativeStockList extends
      GeneratedMessage
      implements RelativeStockListOrBuilder {
    // Use RelativeStockList.newBuilder() to construct.
    private RelativeStockList(GeneratedMessage.Builder<?> builder) {
      // Used by buildPartial; the unknown fields carried by the builder become the message's, so
      // fields the builder merged but does not recognise still reach writeTo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance in the static block below, which then calls
     * initFields to set the list to empty and totalCount to 0.
     */
    private RelativeStockList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message; mergeFrom compares against it by identity to skip merging it.
     */
    private static final RelativeStockList defaultInstance;
    public static RelativeStockList getDefaultInstance() {
      return defaultInstance;
    }

    public RelativeStockList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields whose tags this type does not recognise, so writeTo can write them back
     * unchanged after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag after tag until the tag is 0 or an end-group tag is seen, filling fields as it
     * goes. Repeated field-1 records are appended in arrival order, and a repeated totalCount
     * keeps the last value read.
     */
    private RelativeStockList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag for this parse only: bit 0x1 records that relativeStock_ has been replaced by a
      // fresh ArrayList, so the finally block knows it must wrap it read-only.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs (field number << 3) | wire type; readTag returns 0 when the input is
          // exhausted, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are stored in the local unknownFields builder; parseUnknownField
              // returns false on an end-group tag, which stops the loop at the end of an enclosing
              // group.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited record. The first one swaps
            // the immutable emptyList from initFields for a new ArrayList, and each record is
            // parsed as one nested RelativeStock.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                relativeStock_ = new ArrayList<RelativeStock>();
                mutable_bitField0_ |= 0x00000001;
              }
              relativeStock_.add(input.readMessage(RelativeStock.PARSER, extensionRegistry));
              break;
            }
            // Tag 16 is (2 << 3) | 0, field 2 as a varint. Setting bit 0x1 is what makes
            // hasTotalCount report true, even when the value read is 0.
            case 16: {
              bitField0_ |= 0x00000001;
              totalCount_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException with the partial
        // message attached, so callers only need to handle one exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the list is made read-only even when parsing
        // stops midway; without it the message would expose a mutable ArrayList.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          relativeStock_ = Collections.unmodifiableList(relativeStock_);
        }
        this.unknownFields = unknownFields.build();
        // Done in the finally block so that a partial message handed out through an exception is
        // just as fixed as a complete one.
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor;
    }

    /**
     * Reflection-based access (field get/set by descriptor) goes through this table;
     * ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RelativeStockList.class, Builder.class);
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload, and Builder.mergeFrom, goes through this
     * parser. parsePartialFrom does not check required fields; the AbstractParser parseFrom
     * methods check isInitialized afterwards and throw when an element lacks ticker or shortNM.
     */
    public static Parser<RelativeStockList> PARSER =
        new AbstractParser<RelativeStockList>() {
      public RelativeStockList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RelativeStockList(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RelativeStockList> getParserForType() {
      return PARSER;
    }

    /**
     * Read-only view shared by RelativeStock and its Builder, so code that only reads ticker and
     * shortNM can accept either.
     */
    public interface RelativeStockOrBuilder
        extends MessageOrBuilder {

      // required string ticker = 1;
      /**
       * <code>required string ticker = 1;</code>
       */
      boolean hasTicker();
      /**
       * <code>required string ticker = 1;</code>
       */
      String getTicker();
      /**
       * <code>required string ticker = 1;</code>
       */
      ByteString
          getTickerBytes();

      // required string shortNM = 2;
      /**
       * <code>required string shortNM = 2;</code>
       */
      boolean hasShortNM();
      /**
       * <code>required string shortNM = 2;</code>
       */
      String getShortNM();
      /**
       * <code>required string shortNM = 2;</code>
       */
      ByteString
          getShortNMBytes();
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock}
     */
    public static final class RelativeStock extends
        GeneratedMessage
        implements RelativeStockOrBuilder {
      // Use RelativeStock.newBuilder() to construct.
      private RelativeStock(GeneratedMessage.Builder<?> builder) {
        // Used by buildPartial; the builder's unknown fields are carried into the new message.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Only for the default instance below, whose fields are then set to empty strings by
       * initFields.
       */
      private RelativeStock(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      /**
       * Shared instance with both fields empty and absent; Builder.clearTicker and clearShortNM
       * read their empty defaults from it.
       */
      private static final RelativeStock defaultInstance;
      public static RelativeStock getDefaultInstance() {
        return defaultInstance;
      }

      public RelativeStock getDefaultInstanceForType() {
        return defaultInstance;
      }

      /**
       * Tags this type does not handle are kept here and written back by writeTo after ticker and
       * shortNM.
       */
      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same read loop as the list parser, but both fields are length-delimited text; repeated
       * records overwrite, so the last ticker and last shortNM read are kept.
       */
      private RelativeStock(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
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
              case 10: {
                // Tag 10 is (1 << 3) | 2. The raw bytes are stored without UTF-8 checking, so
                // invalid text does not fail the parse; decoding waits until getTicker is called.
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000001;
                ticker_ = bs;
                break;
              }
              case 18: {
                // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited record, handled the same
                // way as ticker.
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000002;
                shortNM_ = bs;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial message is attached so a builder merging from a stream can keep the fields
          // read before the error.
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Built in finally so a partial message handed out through an exception still has its
          // unknown fields set.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Filled by the outer static initializer from the nested types of the list descriptor.
        return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RelativeStock.class, Builder.class);
      }

      /**
       * Entry point for all static parse methods of this type and for Builder.mergeFrom;
       * parsePartialFrom itself skips the required-field check.
       */
      public static Parser<RelativeStock> PARSER =
          new AbstractParser<RelativeStock>() {
        public RelativeStock parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new RelativeStock(input, extensionRegistry);
        }
      };

      @Override
      public Parser<RelativeStock> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 means ticker was set or read, 0x2 means shortNM was; writeTo and
       * getSerializedSize include a field only when its bit is on.
       */
      private int bitField0_;
      // required string ticker = 1;
      public static final int TICKER_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a ByteString; the two getters below switch it between forms so
       * each conversion is done at most once per switch.
       */
      private Object ticker_;
      /**
       * <code>required string ticker = 1;</code>
       */
      public boolean hasTicker() {
        // Presence is tracked apart from the value, so a ticker set to the empty string still
        // reports true here.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string ticker = 1;</code>
       */
      public String getTicker() {
        // Decodes the stored bytes as UTF-8 and caches the String only when the bytes are valid
        // UTF-8; invalid bytes stay as they are so they can be written back unchanged, and each
        // call decodes them again.
        Object ref = ticker_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ticker_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string ticker = 1;</code>
       */
      public ByteString
          getTickerBytes() {
        // Encodes a cached String to UTF-8 once and stores the ByteString in its place, so
        // repeated serialization does not re-encode; a later getTicker call decodes it back.
        Object ref = ticker_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          ticker_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      // required string shortNM = 2;
      public static final int SHORTNM_FIELD_NUMBER = 2;
      /**
       * Same String-or-ByteString storage as ticker_, with presence in bit 0x2.
       */
      private Object shortNM_;
      /**
       * <code>required string shortNM = 2;</code>
       */
      public boolean hasShortNM() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string shortNM = 2;</code>
       */
      public String getShortNM() {
        // Same lazy decoding as getTicker: the String replaces the bytes only when they are valid
        // UTF-8.
        Object ref = shortNM_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            shortNM_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string shortNM = 2;</code>
       */
      public ByteString
          getShortNMBytes() {
        // Same as getTickerBytes: the String is replaced by its UTF-8 bytes, which serialization
        // then reuses.
        Object ref = shortNM_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          shortNM_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Called first by the parsing constructor and by the static block; both fields start as
       * empty strings, with presence bits left clear.
       */
      private void initFields() {
        ticker_ = "";
        shortNM_ = "";
      }
      /**
       * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Caching is valid because a
       * built message's fields do not change.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Both text fields are required; only the presence bits are checked, so an empty string
        // that was explicitly set passes.
        if (!hasTicker()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasShortNM()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fills the size cache before any bytes are written; a parent message's writeMessage needs
        // this size for the length prefix it writes before the element.
        getSerializedSize();
        // Fields go out in field-number order and only when their presence bit is set, so an unset
        // ticker is omitted rather than written as empty.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getTickerBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getShortNMBytes());
        }
        // Unknown fields go last, after the known fields.
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not yet computed; the result is cached on first call, since a built message
       * cannot change.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each text field costs tag + length varint + bytes; for example ticker "IBM" is 1 + 1 + 3
        // = 5 bytes, and shortNM "IBM Corp" is 1 + 1 + 8 = 10, for 15 in all.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getTickerBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeBytesSize(2, getShortNMBytes());
        }
        // Unknown fields are counted too, so the size matches what writeTo produces.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      /**
       * Java serialization is handed to the superclass's replacement object rather than
       * serializing these fields directly.
       */
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * All parseFrom and parseDelimitedFrom overloads delegate to PARSER with or without an
       * extension registry; a result lacking ticker or shortNM is rejected with
       * InvalidProtocolBufferException.
       */
      public static RelativeStock parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static RelativeStock parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static RelativeStock parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static RelativeStock parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static RelativeStock parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static RelativeStock parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix first, then exactly that many bytes as one message, so
       * several messages can be read one after another from one stream.
       */
      public static RelativeStock parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static RelativeStock parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static RelativeStock parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static RelativeStock parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * New builders start with both fields absent; newBuilder(prototype) and toBuilder copy only
       * the fields present in the source, by way of mergeFrom.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(RelativeStock prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Used when this type is edited inside a parent builder; the parent link lets changes made
       * here mark the parent as changed.
       */
      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
          implements RelativeStockOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          // Same descriptor as the message type, so reflection on a builder and on a built message
          // sees the same fields.
          return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          // The same accessor table as the message, bound to both classes so reflective setters
          // reach this Builder's methods.
          return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  RelativeStock.class, Builder.class);
        }

        // Construct using RelativeStockListProto.RelativeStockList.RelativeStock.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets each field to the empty string and clears its presence bit, leaving a builder
         * equal to a fresh one.
         */
        public Builder clear() {
          super.clear();
          ticker_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          shortNM_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        /**
         * Uses buildPartial, so a builder missing required fields can still be cloned.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor;
        }

        public RelativeStock getDefaultInstanceForType() {
          return RelativeStock.getDefaultInstance();
        }

        /**
         * Throws an UninitializedMessageException if ticker or shortNM is absent; use buildPartial
         * to get an incomplete message.
         */
        public RelativeStock build() {
          RelativeStock result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * The result shares the builder's String or ByteString objects rather than copying them;
         * this is sound because both forms are immutable and the builder only ever replaces them.
         */
        public RelativeStock buildPartial() {
          RelativeStock result = new RelativeStock(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          // Builder bits match message bits one to one for this type: 0x1 is ticker, 0x2 is
          // shortNM.
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.ticker_ = ticker_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.shortNM_ = shortNM_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Messages of this exact type take the fast field-by-field path; any other Message type
         * falls back to the superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof RelativeStock) {
            return mergeFrom((RelativeStock)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Fields present in other overwrite the ones here, and absent ones leave this builder's
         * values alone. The raw stored form (String or ByteString) is copied without conversion,
         * and the identity check skips merging the empty default instance.
         */
        public Builder mergeFrom(RelativeStock other) {
          if (other == RelativeStock.getDefaultInstance()) return this;
          if (other.hasTicker()) {
            bitField0_ |= 0x00000001;
            ticker_ = other.ticker_;
            onChanged();
          }
          if (other.hasShortNM()) {
            bitField0_ |= 0x00000002;
            shortNM_ = other.shortNM_;
            onChanged();
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Not cached, unlike the message version, because the builder's fields can change between
         * calls.
         */
        public final boolean isInitialized() {
          if (!hasTicker()) {
            
            return false;
          }
          if (!hasShortNM()) {
            
            return false;
          }
          return true;
        }

        /**
         * Whatever was parsed before an error is still merged in by the finally block, and only
         * then is the exception rethrown, so a failed read leaves a partly updated builder.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          RelativeStock parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RelativeStock) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Same layout as the message: 0x1 for ticker, 0x2 for shortNM.
         */
        private int bitField0_;

        // required string ticker = 1;
        private Object ticker_ = "";
        /**
         * <code>required string ticker = 1;</code>
         */
        public boolean hasTicker() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string ticker = 1;</code>
         */
        public String getTicker() {
          // Same lazy UTF-8 decoding as the message getter; the String is cached only for valid
          // bytes.
          Object ref = ticker_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              ticker_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>required string ticker = 1;</code>
         */
        public ByteString
            getTickerBytes() {
          // Converts a String to UTF-8 bytes once and keeps the bytes for later serialization.
          Object ref = ticker_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            ticker_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>required string ticker = 1;</code>
         */
        public Builder setTicker(
            String value) {
          // Null is rejected; an empty string is accepted and still sets the presence bit, which
          // satisfies the required-field check.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          ticker_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required string ticker = 1;</code>
         */
        public Builder clearTicker() {
          // getDefaultInstance().getTicker() is the empty string set by initFields, so the value
          // returns to empty and the field counts as absent again.
          bitField0_ = (bitField0_ & ~0x00000001);
          ticker_ = getDefaultInstance().getTicker();
          onChanged();
          return this;
        }
        /**
         * <code>required string ticker = 1;</code>
         */
        public Builder setTickerBytes(
            ByteString value) {
          // Stores the bytes without UTF-8 validation, so invalid text is accepted here and
          // getTicker will return a lossy decoding of it.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          ticker_ = value;
          onChanged();
          return this;
        }

        // required string shortNM = 2;
        private Object shortNM_ = "";
        /**
         * <code>required string shortNM = 2;</code>
         */
        public boolean hasShortNM() {
          // Bit 0x2 of the builder's flags; true after setShortNM even with an empty string.
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required string shortNM = 2;</code>
         */
        public String getShortNM() {
          // Same decoding and caching rule as getTicker.
          Object ref = shortNM_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              shortNM_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>required string shortNM = 2;</code>
         */
        public ByteString
            getShortNMBytes() {
          // Same encode-once rule as getTickerBytes.
          Object ref = shortNM_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            shortNM_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>required string shortNM = 2;</code>
         */
        public Builder setShortNM(
            String value) {
          // Mirrors setTicker: null is refused, and any other string marks shortNM present.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          shortNM_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required string shortNM = 2;</code>
         */
        public Builder clearShortNM() {
          // Returns shortNM to the default empty string and clears bit 0x2, so build will fail
          // until it is set again.
          bitField0_ = (bitField0_ & ~0x00000002);
          shortNM_ = getDefaultInstance().getShortNM();
          onChanged();
          return this;
        }
        /**
         * <code>required string shortNM = 2;</code>
         */
        public Builder setShortNMBytes(
            ByteString value) {
          // Mirrors setTickerBytes: raw bytes are stored without UTF-8 checking.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          shortNM_ = value;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock)
      }

      static {
        // Runs when RelativeStock is first loaded; the noInit constructor leaves the fields unset,
        // so initFields must follow before the instance is used.
        defaultInstance = new RelativeStock(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock)
    }

    /**
     * In the message only bit 0x1 is used, and it marks totalCount as present; the repeated list
     * has no presence bit.
     */
    private int bitField0_;
    // repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;
    public static final int RELATIVESTOCK_FIELD_NUMBER = 1;
    /**
     * Holds either the shared empty list or a read-only list, set by parsing or by
     * Builder.buildPartial; it is not null once the message has been constructed.
     */
    private List<RelativeStock> relativeStock_;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    public List<RelativeStock> getRelativeStockList() {
      // Returns the stored list itself; the message paths fill this field only with read-only
      // lists, so callers cannot alter the message through it.
      return relativeStock_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    public List<? extends RelativeStockOrBuilder>
        getRelativeStockOrBuilderList() {
      return relativeStock_;
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    public int getRelativeStockCount() {
      // Zero for a message with no elements; isInitialized and the Builder loop up to this count.
      return relativeStock_.size();
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    public RelativeStock getRelativeStock(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getRelativeStockCount() - 1.
      return relativeStock_.get(index);
    }
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    public RelativeStockOrBuilder getRelativeStockOrBuilder(
        int index) {
      return relativeStock_.get(index);
    }

    // optional int32 totalCount = 2;
    public static final int TOTALCOUNT_FIELD_NUMBER = 2;
    /**
     * Reads 0 when the field was never set; use hasTotalCount to tell that apart from an explicit
     * 0.
     */
    private int totalCount_;
    /**
     * <code>optional int32 totalCount = 2;</code>
     */
    public boolean hasTotalCount() {
      // Bit 0x1 here, but bit 0x2 in the Builder; Builder.buildPartial translates between the two.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 totalCount = 2;</code>
     */
    public int getTotalCount() {
      return totalCount_;
    }

    /**
     * Runs at the start of the parsing constructor, so a message parsed from empty input has an
     * empty list and totalCount 0.
     */
    private void initFields() {
      relativeStock_ = Collections.emptyList();
      totalCount_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * The list type has no required fields of its own, but each element needs ticker and shortNM,
     * so a single incomplete element makes the whole message uninitialized. An empty list passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getRelativeStockCount(); i++) {
        if (!getRelativeStock(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the total size first caches each element's size, which writeMessage then reuses
      // for the length prefix of each element.
      getSerializedSize();
      // Each element is written as its own field-1 record in list order, which the parser reads
      // back in that same order.
      for (int i = 0; i < relativeStock_.size(); i++) {
        output.writeMessage(1, relativeStock_.get(i));
      }
      // Written only when present, so an unset totalCount adds no bytes; an explicitly set 0 is
      // still written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(2, totalCount_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each element costs tag + length varint + its own size; an element of 15 bytes (ticker
      // "IBM", shortNM "IBM Corp") adds 1 + 1 + 15 = 17 bytes.
      for (int i = 0; i < relativeStock_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, relativeStock_.get(i));
      }
      // An int32 costs a tag byte plus a varint: totalCount 300 is 1 + 2 = 3 bytes, while a
      // negative value takes a 10-byte varint.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(2, totalCount_);
      }
      // Unknown fields are counted so the cached size matches writeTo's output exactly.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization is delegated to the superclass's replacement object.
      return super.writeReplace();
    }

    /**
     * All static parse methods delegate to PARSER; input with any element missing ticker or
     * shortNM is rejected with InvalidProtocolBufferException.
     */
    public static RelativeStockList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelativeStockList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelativeStockList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RelativeStockList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RelativeStockList parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RelativeStockList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix first, so several lists can be read one after another from one stream.
     */
    public static RelativeStockList parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RelativeStockList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RelativeStockList parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RelativeStockList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * toBuilder and newBuilder(prototype) start empty and then merge in the source; the merged
     * list is shared, not copied, until the builder changes it.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RelativeStockList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this list is edited as a field of a parent builder, so changes here can be
     * reported to the parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.calnetor.bdb.rrp.common.pb.RelativeStockList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RelativeStockListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RelativeStockList.class, Builder.class);
      }

      // Construct using RelativeStockListProto.RelativeStockList.newBuilder()
      private Builder() {
        // Creates the nested-builder form of the list right away only when the library-wide
        // alwaysUseFieldBuilders flag is on; otherwise the plain list is used until a nested
        // builder is asked for.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Calling getRelativeStockFieldBuilder here moves the current list into the field builder
       * and sets relativeStock_ to null.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRelativeStockFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each list mode is reset on its own terms: the plain list is swapped for the shared empty
       * list and its ownership bit cleared, while a field builder is told to clear itself.
       * totalCount goes back to 0 and absent.
       */
      public Builder clear() {
        super.clear();
        if (relativeStockBuilder_ == null) {
          relativeStock_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          relativeStockBuilder_.clear();
        }
        totalCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Built with buildPartial, so it works even when some element lacks required fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor;
      }

      public RelativeStockList getDefaultInstanceForType() {
        return RelativeStockList.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException if any element lacks ticker or shortNM.
       */
      public RelativeStockList build() {
        RelativeStockList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builder bits differ from message bits: 0x1 means the builder owns a mutable list and 0x2
       * means totalCount is set, while the message uses 0x1 for totalCount. For example builder
       * bits 0x3 give a result with bits 0x1.
       */
      public RelativeStockList buildPartial() {
        RelativeStockList result = new RelativeStockList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (relativeStockBuilder_ == null) {
          // Freezes the list handed to the result and drops ownership, so the next change to this
          // builder copies the list first; without this, later builder edits would show up in the
          // built message.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            relativeStock_ = Collections.unmodifiableList(relativeStock_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.relativeStock_ = relativeStock_;
        } else {
          // In field-builder mode the field builder produces the element list itself.
          result.relativeStock_ = relativeStockBuilder_.build();
        }
        // Builder bit 0x2 (totalCount set) becomes message bit 0x1.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.totalCount_ = totalCount_;
        result.bitField0_ = to_bitField0_;
        // Lets the builder base class record that a message was produced, which governs when later
        // changes are reported to a parent.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof RelativeStockList) {
          // Same-type messages take the direct path below; any other Message type falls back to
          // the descriptor-based merge in the superclass.
          return mergeFrom((RelativeStockList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends the other message's elements after this builder's and takes its totalCount when
       * present; unknown fields are merged as well. Merging the default instance is skipped by
       * identity.
       */
      public Builder mergeFrom(RelativeStockList other) {
        if (other == RelativeStockList.getDefaultInstance()) return this;
        if (relativeStockBuilder_ == null) {
          if (!other.relativeStock_.isEmpty()) {
            // When this builder has no elements, it borrows the other message's read-only list
            // instead of copying it, and clears ownership so any later edit copies it first.
            if (relativeStock_.isEmpty()) {
              relativeStock_ = other.relativeStock_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the list is first made a private ArrayList, then the other elements are
              // appended, e.g. 2 elements here + 3 there give 5 in order.
              ensureRelativeStockIsMutable();
              relativeStock_.addAll(other.relativeStock_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: an empty other list changes nothing.
          if (!other.relativeStock_.isEmpty()) {
            if (relativeStockBuilder_.isEmpty()) {
              // An empty field builder is dropped so the other list can be borrowed as is; it is
              // recreated only when alwaysUseFieldBuilders demands one.
              relativeStockBuilder_.dispose();
              relativeStockBuilder_ = null;
              relativeStock_ = other.relativeStock_;
              bitField0_ = (bitField0_ & ~0x00000001);
              relativeStockBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getRelativeStockFieldBuilder() : null;
            } else {
              // A non-empty field builder receives the other elements as appended messages.
              relativeStockBuilder_.addAllMessages(other.relativeStock_);
            }
          }
        }
        // Going through setTotalCount sets the presence bit, so an explicit 0 in other overwrites
        // a value here, while an absent totalCount leaves it alone.
        if (other.hasTotalCount()) {
          setTotalCount(other.getTotalCount());
        }
        // Unknown fields from other are combined with this builder's, so they survive into the
        // next build.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Rechecked on each call, because elements can be added or changed between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getRelativeStockCount(); i++) {
          if (!getRelativeStock(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole list and merges it in. On failure the partly parsed part is still merged
       * before the exception is rethrown, so elements read before a bad byte end up in the
       * builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RelativeStockList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RelativeStockList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder flags: 0x1 means relativeStock_ is a private ArrayList this builder may change in
       * place; 0x2 means totalCount is set.
       */
      private int bitField0_;

      // repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;
      private List<RelativeStock> relativeStock_ =
        Collections.emptyList();
      /**
       * Copy-on-write guard: a shared or read-only list is copied into a new ArrayList the first
       * time it is changed, after which edits go to the copy.
       */
      private void ensureRelativeStockIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          relativeStock_ = new ArrayList<RelativeStock>(relativeStock_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested element builder is asked for. Once created, relativeStock_ is set to
       * null and every list method takes the field-builder branch.
       */
      private RepeatedFieldBuilder<
          RelativeStock, RelativeStock.Builder, RelativeStockOrBuilder> relativeStockBuilder_;

      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public List<RelativeStock> getRelativeStockList() {
        // Either way the caller gets a list it cannot use to change the builder.
        if (relativeStockBuilder_ == null) {
          return Collections.unmodifiableList(relativeStock_);
        } else {
          return relativeStockBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public int getRelativeStockCount() {
        if (relativeStockBuilder_ == null) {
          return relativeStock_.size();
        } else {
          return relativeStockBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public RelativeStock getRelativeStock(int index) {
        if (relativeStockBuilder_ == null) {
          return relativeStock_.get(index);
        } else {
          return relativeStockBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder setRelativeStock(
          int index, RelativeStock value) {
        // The null check guards the plain list path, where a null element would otherwise be
        // stored.
        if (relativeStockBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelativeStockIsMutable();
          relativeStock_.set(index, value);
          onChanged();
        } else {
          relativeStockBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder setRelativeStock(
          int index, RelativeStock.Builder builderForValue) {
        // builderForValue.build() runs first and throws if that element lacks ticker or shortNM,
        // so nothing is stored on failure.
        if (relativeStockBuilder_ == null) {
          ensureRelativeStockIsMutable();
          relativeStock_.set(index, builderForValue.build());
          onChanged();
        } else {
          relativeStockBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder addRelativeStock(RelativeStock value) {
        // Appends after making the list private, so a list borrowed from a merged message is never
        // changed.
        if (relativeStockBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelativeStockIsMutable();
          relativeStock_.add(value);
          onChanged();
        } else {
          relativeStockBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder addRelativeStock(
          int index, RelativeStock value) {
        // Inserts at index and shifts later elements; an index above the current count throws
        // IndexOutOfBoundsException.
        if (relativeStockBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRelativeStockIsMutable();
          relativeStock_.add(index, value);
          onChanged();
        } else {
          relativeStockBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder addRelativeStock(
          RelativeStock.Builder builderForValue) {
        // The element builder is built at once, so later edits to that builder do not reach this
        // list.
        if (relativeStockBuilder_ == null) {
          ensureRelativeStockIsMutable();
          relativeStock_.add(builderForValue.build());
          onChanged();
        } else {
          relativeStockBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder addRelativeStock(
          int index, RelativeStock.Builder builderForValue) {
        if (relativeStockBuilder_ == null) {
          ensureRelativeStockIsMutable();
          relativeStock_.add(index, builderForValue.build());
          onChanged();
        } else {
          relativeStockBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder addAllRelativeStock(
          Iterable<? extends RelativeStock> values) {
        // Copies the values into the private list; in field-builder mode they are handed to the
        // field builder instead.
        if (relativeStockBuilder_ == null) {
          ensureRelativeStockIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, relativeStock_);
          onChanged();
        } else {
          relativeStockBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder clearRelativeStock() {
        // Replaces the list with the shared empty list rather than clearing it in place, since the
        // current list may be shared with a built message.
        if (relativeStockBuilder_ == null) {
          relativeStock_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          relativeStockBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public Builder removeRelativeStock(int index) {
        // Removes one element and shifts the rest down; the list is made private first so a shared
        // list is untouched.
        if (relativeStockBuilder_ == null) {
          ensureRelativeStockIsMutable();
          relativeStock_.remove(index);
          onChanged();
        } else {
          relativeStockBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public RelativeStock.Builder getRelativeStockBuilder(
          int index) {
        // Returns a live builder for the element; the first call switches this builder into
        // field-builder mode.
        return getRelativeStockFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public RelativeStockOrBuilder getRelativeStockOrBuilder(
          int index) {
        // Returns the stored element in list mode, or a view of the element's builder in
        // field-builder mode.
        if (relativeStockBuilder_ == null) {
          return relativeStock_.get(index);  } else {
          return relativeStockBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public List<? extends RelativeStockOrBuilder>
           getRelativeStockOrBuilderList() {
        if (relativeStockBuilder_ != null) {
          return relativeStockBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(relativeStock_);
        }
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public RelativeStock.Builder addRelativeStockBuilder() {
        // The new element starts from the default instance with both fields absent, so build fails
        // until ticker and shortNM are set on it.
        return getRelativeStockFieldBuilder().addBuilder(
            RelativeStock.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public RelativeStock.Builder addRelativeStockBuilder(
          int index) {
        // Inserts a new default element builder at index, shifting later ones.
        return getRelativeStockFieldBuilder().addBuilder(
            index, RelativeStock.getDefaultInstance());
      }
      /**
       * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
       */
      public List<RelativeStock.Builder>
           getRelativeStockBuilderList() {
        // Gives access to each element's builder; this too switches to field-builder mode.
        return getRelativeStockFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          RelativeStock, RelativeStock.Builder, RelativeStockOrBuilder>
          getRelativeStockFieldBuilder() {
        // Hands over the current list together with its ownership flag, so the field builder knows
        // whether it may change that list or must copy it; isClean and the parent link let changes
        // propagate up.
        if (relativeStockBuilder_ == null) {
          relativeStockBuilder_ = new RepeatedFieldBuilder<
              RelativeStock, RelativeStock.Builder, RelativeStockOrBuilder>(
                  relativeStock_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // From here on, the field builder is the only holder of the elements.
          relativeStock_ = null;
        }
        return relativeStockBuilder_;
      }

      // optional int32 totalCount = 2;
      private int totalCount_ ;
      /**
       * <code>optional int32 totalCount = 2;</code>
       */
      public boolean hasTotalCount() {
        // Builder bit 0x2, not the message's 0x1.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 totalCount = 2;</code>
       */
      public int getTotalCount() {
        return totalCount_;
      }
      /**
       * <code>optional int32 totalCount = 2;</code>
       */
      public Builder setTotalCount(int value) {
        // Marks totalCount present even for 0, so it is written and merged as an explicit value.
        bitField0_ |= 0x00000002;
        totalCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 totalCount = 2;</code>
       */
      public Builder clearTotalCount() {
        // Returns to 0 and clears the presence bit, so writeTo will omit the field.
        bitField0_ = (bitField0_ & ~0x00000002);
        totalCount_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.RelativeStockList)
    }

    static {
      // Runs on first use of RelativeStockList; initFields gives the default instance an empty
      // list and totalCount 0.
      defaultInstance = new RelativeStockList(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.RelativeStockList)
  }

  /**
   * Read view shared by RelativeStockList and its Builder, so reading code can accept either one.
   */
  public interface RelativeStockListOrBuilder
      extends MessageOrBuilder {

    // repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    List<RelativeStockList.RelativeStock> 
        getRelativeStockList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    RelativeStockList.RelativeStock getRelativeStock(int index);
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    int getRelativeStockCount();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    List<? extends RelativeStockList.RelativeStockOrBuilder> 
        getRelativeStockOrBuilderList();
    /**
     * <code>repeated .com.calnetor.bdb.rrp.common.pb.RelativeStockList.RelativeStock relativeStock = 1;</code>
     */
    RelativeStockList.RelativeStockOrBuilder getRelativeStockOrBuilder(
        int index);

    // optional int32 totalCount = 2;
    /**
     * <code>optional int32 totalCount = 2;</code>
     */
    boolean hasTotalCount();
    /**
     * <code>optional int32 totalCount = 2;</code>
     */
    int getTotalCount();
  }
  static {
    // Serialized description of the schema file, from which the descriptor objects below are built
    // at class load.
    String[] descriptorData = {
      "\n\027RelativeStockList.proto\022\036com.calnetor.b" +
      "db.rrp.common.pb\"\261\001\n\021RelativeStockList\022V" +
      "\n\rrelativeStock\030\001 \003(\0132?.com.calnetor.bdb" +
      ".rrp.common.pb.RelativeStockList.Relative" +
      "Stock\022\022\n\ntotalCount\030\002 \001(\005\0320\n\rRelativeSto" +
      "ck\022\016\n\006ticker\030\001 \002(\t\022\017\n\007shortNM\030\002 \002(\tB=\n#c" +
      "om.calnetor.bdb.rrp.common.pb.beanB\026Relat" +
      "iveStockListProto"
    };
    // Receives the built file descriptor and stores it in the static descriptor field; returning
    // null registers no extensions.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the serialized data, with no other files as dependencies.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // The list is the first message type in the file; the lookups below depend on this order.
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are matched by reflection to accessors; for example "TotalCount" maps to
    // getTotalCount, hasTotalCount and setTotalCount, so they must follow field order.
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor,
        new String[] { "RelativeStock", "TotalCount", });
    // The nested element type is the first nested type of the list message.
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor =
      internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_descriptor.getNestedTypes().get(0);
    // "Ticker" and "ShortNM" map to the get, has and set methods of fields 1 and 2.
    internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_RelativeStockList_RelativeStock_descriptor,
        new String[] { "Ticker", "ShortNM", });
  }

  /**
   * Set by the assigner in the static initializer above; null until then.
   */
  private static Descriptors.FileDescriptor descriptor;
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}

/*
 * Defines three protobuf message types, each with a Builder. The first is a record with one
 * required string, many optional scalars and strings, and two repeated lists of nested
 * double/int64 pairs. The second is the nested pair type, and the third is a wrapper that holds a
 * repeated list of records. Bytes come in through the static parseFrom methods or a Builder's
 * mergeFrom, and both end in PARSER and the stream-reading constructor. Bytes go out through
 * writeTo, which first runs getSerializedSize to memoize sizes. Each message keeps one presence
 * bit per field in bitField0_, and the closing static block must build the file descriptor before
 * any descriptor or reflection lookup.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

/**
 * Holder class whose private constructor blocks instances. It only groups the three message types,
 * their read-only interfaces and the shared descriptor state that the static block at the end
 * fills in.
 */
public final class TickRTSnapshotL2Proto {
  private TickRTSnapshotL2Proto() {}
  /**
   * The body is empty, so any registry passed here, even one already in use, is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the immutable record and its Builder, so code that only reads fields
   * can take either. Each scalar or string field has a has method that reports presence. Its get
   * method returns the type's default (empty string, 0 or 0.0) when the field is absent.
   */
  public interface TickRTSnapshotL2OrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required string ticker = 1;
    boolean hasTicker();
    /**
     * Returns the decoded text, while the Bytes variant below returns the same value as UTF-8
     * bytes, the form that is written to the wire.
     */
    String getTicker();
    com.google.protobuf.ByteString
        getTickerBytes();

    // optional string exchangeCD = 2;
    boolean hasExchangeCD();
    String getExchangeCD();
    com.google.protobuf.ByteString
        getExchangeCDBytes();

    // optional int64 timestamp = 3;
    boolean hasTimestamp();
    long getTimestamp();

    // optional double closePrice = 4;
    boolean hasClosePrice();
    double getClosePrice();

    // optional string currencyCD = 5;
    boolean hasCurrencyCD();
    String getCurrencyCD();
    com.google.protobuf.ByteString
        getCurrencyCDBytes();

    // optional string tradeDate = 6;
    boolean hasTradeDate();
    String getTradeDate();
    com.google.protobuf.ByteString
        getTradeDateBytes();

    // optional string dataTime = 7;
    boolean hasDataTime();
    String getDataTime();
    com.google.protobuf.ByteString
        getDataTimeBytes();

    // optional double highPrice = 8;
    boolean hasHighPrice();
    double getHighPrice();

    // optional int32 iopv = 9;
    boolean hasIopv();
    int getIopv();

    // optional double lastPrice = 10;
    boolean hasLastPrice();
    double getLastPrice();

    // optional int64 localTimestamep = 11;
    boolean hasLocalTimestamep();
    long getLocalTimestamep();

    // optional double lowPrice = 12;
    boolean hasLowPrice();
    double getLowPrice();

    // optional double openPrice = 13;
    boolean hasOpenPrice();
    double getOpenPrice();

    // optional double prevClosePrice = 14;
    boolean hasPrevClosePrice();
    double getPrevClosePrice();

    // optional int32 suspension = 15;
    boolean hasSuspension();
    int getSuspension();

    // optional int64 totalAskVolume = 16;
    boolean hasTotalAskVolume();
    long getTotalAskVolume();

    // optional int64 totalBidVolume = 17;
    boolean hasTotalBidVolume();
    long getTotalBidVolume();

    // optional int32 tradeNumber = 18;
    boolean hasTradeNumber();
    int getTradeNumber();

    // optional string utcOffset = 19;
    boolean hasUtcOffset();
    String getUtcOffset();
    com.google.protobuf.ByteString
        getUtcOffsetBytes();

    // optional double marketValue = 20;
    boolean hasMarketValue();
    double getMarketValue();

    // optional int64 volume = 21;
    boolean hasVolume();
    long getVolume();

    // optional double weightedAvgAskPrice = 22;
    boolean hasWeightedAvgAskPrice();
    double getWeightedAvgAskPrice();

    // optional double weightedAvgBidPrice = 23;
    boolean hasWeightedAvgBidPrice();
    double getWeightedAvgBidPrice();

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book bidBook = 24;
    java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> 
        getBidBookList();
    /**
     * Index runs from 0 to getBidBookCount() minus one. The list-backed implementations delegate
     * to List.get, so an index outside that range throws IndexOutOfBoundsException.
     */
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getBidBook(int index);
    int getBidBookCount();
    /**
     * Yields the same elements as getBidBookList. In a Builder that has switched to nested
     * builders, the elements may be live Book.Builder objects rather than built Book messages.
     */
    java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
        getBidBookOrBuilderList();
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getBidBookOrBuilder(
        int index);

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book askBook = 25;
    java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> 
        getAskBookList();
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getAskBook(int index);
    int getAskBookCount();
    java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
        getAskBookOrBuilderList();
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getAskBookOrBuilder(
        int index);
  }
  /**
   * Immutable record message. Its fields are filled only by the parsing constructor or by
   * Builder.buildPartial, which writes the private fields directly. After that, only the lazy
   * String/ByteString swaps in the string getters reassign anything, and they keep the same value
   * in another form.
   */
  public static final class TickRTSnapshotL2 extends
      com.google.protobuf.GeneratedMessage
      implements TickRTSnapshotL2OrBuilder {
    // Use TickRTSnapshotL2.newBuilder() to construct.
    private TickRTSnapshotL2(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Takes the Builder's unknown fields, so data from unrecognised tags seen while merging
      // survives into the built message.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the default instance. It skips field setup, so
     * initFields must run on the result before use.
     */
    private TickRTSnapshotL2(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with no fields set. Because ticker is required and absent here,
     * isInitialized returns false for it, and Builder.mergeFrom returns at once when handed this
     * exact object.
     */
    private static final TickRTSnapshotL2 defaultInstance;
    public static TickRTSnapshotL2 getDefaultInstance() {
      return defaultInstance;
    }

    public TickRTSnapshotL2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read under tags this class does not know, kept so writeTo can emit them again
     * unchanged.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one record from the stream tag by tag until end of input or an end-group tag. A scalar
     * or string repeated on the wire overwrites the earlier value, while list tags append. Any
     * failure rethrows with this partly filled object attached.
     */
    private TickRTSnapshotL2(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every field to its default first. A field absent from the input then reads back as
      // empty string, 0 or 0.0, and its presence bit stays clear.
      initFields();
      // Local flags for the two lists. Bit 0x00800000 means bidBook_ has been replaced by a fresh
      // ArrayList, and 0x01000000 means the same for askBook_, so nothing is ever added to the
      // shared empty list from initFields.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number times 8 plus type. readTag
          // returns 0 when the input is exhausted, which the first case treats as the end.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Stores the unrecognised field in unknownFields and skips its bytes. A false result
              // means an end-group tag was met, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 is field 1 times 8 plus wire type 2 (length-delimited). The raw bytes are kept
            // undecoded, and getTicker turns them into a String only when first asked.
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              ticker_ = bs;
              break;
            }
            // 18 is field 2 times 8 plus 2, kept as raw bytes like ticker.
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              exchangeCD_ = bs;
              break;
            }
            // 24 is field 3 times 8 plus wire type 0 (varint).
            case 24: {
              bitField0_ |= 0x00000004;
              timestamp_ = input.readInt64();
              break;
            }
            // 33 is field 4 times 8 plus wire type 1 (fixed 64-bit), and readDouble takes exactly
            // 8 bytes. Every odd tag in this switch is such a double.
            case 33: {
              bitField0_ |= 0x00000008;
              closePrice_ = input.readDouble();
              break;
            }
            // 42 is field 5 times 8 plus 2, the first of three consecutive string fields (tags 42,
            // 50, 58) stored as raw bytes.
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              currencyCD_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              tradeDate_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              dataTime_ = bs;
              break;
            }
            // 65 is field 8 times 8 plus 1, another 8-byte double.
            case 65: {
              bitField0_ |= 0x00000080;
              highPrice_ = input.readDouble();
              break;
            }
            // 72 is field 9 times 8 plus 0. readInt32 also accepts the 10-byte varint form that
            // negative int32 values take on the wire.
            case 72: {
              bitField0_ |= 0x00000100;
              iopv_ = input.readInt32();
              break;
            }
            case 81: {
              bitField0_ |= 0x00000200;
              lastPrice_ = input.readDouble();
              break;
            }
            // 88 is field 11 times 8 plus 0, a 64-bit varint.
            case 88: {
              bitField0_ |= 0x00000400;
              localTimestamep_ = input.readInt64();
              break;
            }
            case 97: {
              bitField0_ |= 0x00000800;
              lowPrice_ = input.readDouble();
              break;
            }
            case 105: {
              bitField0_ |= 0x00001000;
              openPrice_ = input.readDouble();
              break;
            }
            case 113: {
              bitField0_ |= 0x00002000;
              prevClosePrice_ = input.readDouble();
              break;
            }
            // 120 is field 15 times 8 plus 0, an int32 varint.
            case 120: {
              bitField0_ |= 0x00004000;
              suspension_ = input.readInt32();
              break;
            }
            // 128 is field 16 times 8 plus 0. From field 16 on, the tag itself no longer fits in
            // one varint byte and takes two.
            case 128: {
              bitField0_ |= 0x00008000;
              totalAskVolume_ = input.readInt64();
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              totalBidVolume_ = input.readInt64();
              break;
            }
            case 144: {
              bitField0_ |= 0x00020000;
              tradeNumber_ = input.readInt32();
              break;
            }
            // 154 is field 19 times 8 plus 2, another string kept as raw bytes.
            case 154: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00040000;
              utcOffset_ = bs;
              break;
            }
            case 161: {
              bitField0_ |= 0x00080000;
              marketValue_ = input.readDouble();
              break;
            }
            case 168: {
              bitField0_ |= 0x00100000;
              volume_ = input.readInt64();
              break;
            }
            case 177: {
              bitField0_ |= 0x00200000;
              weightedAvgAskPrice_ = input.readDouble();
              break;
            }
            case 185: {
              bitField0_ |= 0x00400000;
              weightedAvgBidPrice_ = input.readDouble();
              break;
            }
            // 194 is field 24 times 8 plus 2: one bid entry, sent as a length-prefixed nested
            // message. Each such tag appends one element, so three of them give a list of three in
            // arrival order.
            case 194: {
              // Allocates the list only on the first element, and later elements reuse it.
              if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                bidBook_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book>();
                mutable_bitField0_ |= 0x00800000;
              }
              // readMessage reads the length prefix, then lets Book's PARSER consume exactly that
              // many bytes with the same extension registry.
              bidBook_.add(input.readMessage(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.PARSER, extensionRegistry));
              break;
            }
            // 202 is field 25 times 8 plus 2, handled exactly like the bid list but into askBook_.
            case 202: {
              if (!((mutable_bitField0_ & 0x01000000) == 0x01000000)) {
                askBook_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book>();
                mutable_bitField0_ |= 0x01000000;
              }
              askBook_.add(input.readMessage(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the object built so far, so a caller such as Builder.mergeFrom can still use
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped as the protobuf exception type, again carrying the
        // partial object.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. Any list allocated above is wrapped read-only, so
        // neither a finished nor a partial message exposes a mutable list.
        if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
          bidBook_ = java.util.Collections.unmodifiableList(bidBook_);
        }
        if (((mutable_bitField0_ & 0x01000000) == 0x01000000)) {
          askBook_ = java.util.Collections.unmodifiableList(askBook_);
        }
        // Built in finally as well, so the partial message attached to an exception still carries
        // the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Schema descriptor for this type, assigned by the outer class's static block.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor;
    }

    /**
     * Reflection table that maps the schema's fields to the accessor methods of this class and its
     * Builder. ensureFieldAccessorsInitialized resolves those methods on first use.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder.class);
    }

    /**
     * Entry point for all parsing of records: each static parseFrom below and Builder.mergeFrom go
     * through it. parsePartialFrom builds a message without checking the required ticker, and the
     * library's parseFrom methods add that check afterwards.
     */
    public static com.google.protobuf.Parser<TickRTSnapshotL2> PARSER =
        new com.google.protobuf.AbstractParser<TickRTSnapshotL2>() {
      public TickRTSnapshotL2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new TickRTSnapshotL2(input, extensionRegistry);
      }
    };

    /**
     * Lets generic code reach the parser from any record instance.
     */
    @java.lang.Override
    public com.google.protobuf.Parser<TickRTSnapshotL2> getParserForType() {
      return PARSER;
    }

    /**
     * Read-only view of one double/int64 pair, implemented by both Book and Book.Builder.
     */
    public interface BookOrBuilder
        extends com.google.protobuf.MessageOrBuilder {

      // optional double price = 1;
      boolean hasPrice();
      double getPrice();

      // optional int64 volume = 2;
      boolean hasVolume();
      long getVolume();
    }
    /**
     * Nested message with an optional double and an optional int64, used as the element type of
     * both lists of the record. It has no required fields, so every instance passes isInitialized.
     */
    public static final class Book extends
        com.google.protobuf.GeneratedMessage
        implements BookOrBuilder {
      // Use Book.newBuilder() to construct.
      private Book(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Only the static block below uses this constructor, and it follows it with initFields.
       */
      private Book(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

      private static final Book defaultInstance;
      public static Book getDefaultInstance() {
        return defaultInstance;
      }

      public Book getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final com.google.protobuf.UnknownFieldSet unknownFields;
      @Override
      public final com.google.protobuf.UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same tag loop as the record's constructor, but simpler because there are no lists to
       * allocate or freeze.
       */
      private Book(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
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
              // 9 is field 1 times 8 plus 1, an 8-byte double.
              case 9: {
                bitField0_ |= 0x00000001;
                price_ = input.readDouble();
                break;
              }
              // 16 is field 2 times 8 plus 0, an int64 varint.
              case 16: {
                bitField0_ |= 0x00000002;
                volume_ = input.readInt64();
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
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder.class);
      }

      public static com.google.protobuf.Parser<Book> PARSER =
          new com.google.protobuf.AbstractParser<Book>() {
        public Book parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new Book(input, extensionRegistry);
        }
      };

      @java.lang.Override
      public com.google.protobuf.Parser<Book> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 for price and 0x2 for volume.
       */
      private int bitField0_;
      // optional double price = 1;
      public static final int PRICE_FIELD_NUMBER = 1;
      private double price_;
      /**
       * Presence comes from the bit, not the value. A price explicitly set to 0.0 still reports
       * true and is written out.
       */
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public double getPrice() {
        return price_;
      }

      // optional int64 volume = 2;
      public static final int VOLUME_FIELD_NUMBER = 2;
      private long volume_;
      public boolean hasVolume() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getVolume() {
        return volume_;
      }

      /**
       * Called before parsing and on the default instance, so absent fields read as 0.
       */
      private void initFields() {
        price_ = 0D;
        volume_ = 0L;
      }
      /**
       * Cache of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // No required fields, so the answer is fixed at true once computed.
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes only fields whose presence bit is set, in field-number order, followed by any
       * unknown fields.
       */
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Runs the size computation first so the value is memoized before bytes are written. The
        // result itself is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeDouble(1, price_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt64(2, volume_);
        }
        // Appends the fields kept from parsing under unknown tags, so they round-trip.
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not computed yet. The size is cached because the message's fields do not change
       * after construction.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // A present price costs 9 bytes whatever its value: 1 tag byte plus 8 data bytes.
          size += com.google.protobuf.CodedOutputStream
            .computeDoubleSize(1, price_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // Varint size depends on the value. A volume of 100 takes 1 tag byte plus 1 data byte,
          // 300 takes 1 plus 2, and any negative value takes 1 plus 10.
          size += com.google.protobuf.CodedOutputStream
            .computeInt64Size(2, volume_);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Fixed version id for Java serialization of this class.
       */
      private static final long serialVersionUID = 0L;
      /**
       * Java serialization goes through the base class's replacement object, which stores the
       * message's protobuf bytes instead of these fields.
       */
      @java.lang.Override
      protected java.lang.Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Parses a whole buffer as one Book. The parseFrom overloads differ only in input type and
       * whether an extension registry is passed.
       */
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Consumes the stream to its end as a single message.
       */
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length first and then only that many bytes, so several Books written back
       * to back with length prefixes can be read in turn.
       */
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return PARSER.parseFrom(input);
      }
      public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Starts from an empty Builder with no fields set.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Builder preloaded with every field that prototype has set.
       */
      public static Builder newBuilder(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Used when a parent Builder edits this message in place, so changes can be reported to that
       * parent.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of Book. Setters store the value and set its presence bit, clear
       * methods reset both, and build or buildPartial copy them into a new Book.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor;
        }

        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder.class);
        }

        // Construct using com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            com.google.protobuf.GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Book has no message-typed fields, so there are no nested builders to create even when
         * the library flag is on.
         */
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets both fields to 0 and clears their bits, while the base clear resets the unknown
         * fields.
         */
        public Builder clear() {
          super.clear();
          price_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000001);
          volume_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        /**
         * Copies a snapshot of the current values into a fresh Builder, so later changes to either
         * builder do not affect the other.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor;
        }

        public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getDefaultInstanceForType() {
          return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance();
        }

        /**
         * Book has no required fields, so the isInitialized check here never fails.
         */
        public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book build() {
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies both values unconditionally but carries over only the presence bits that are set.
         * A cleared field therefore reaches the Book as 0 with its bit off.
         */
        public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book buildPartial() {
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book result = new com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.price_ = price_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.volume_ = volume_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * Merges through the typed overload when other is a Book. Any other message type goes to
         * the base class's descriptor-driven merge.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book) {
            return mergeFrom((com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Only fields set in other overwrite this builder, and fields absent there keep their
         * current values. Example: this builder has price 1.5 and volume 10, other has only volume
         * 20, and the result is price 1.5 and volume 20.
         */
        public Builder mergeFrom(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book other) {
          // The shared default instance has nothing set, so merging it would change nothing.
          if (other == com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance()) return this;
          if (other.hasPrice()) {
            setPrice(other.getPrice());
          }
          if (other.hasVolume()) {
            setVolume(other.getVolume());
          }
          // Unknown fields from other are added to this builder's own.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * No required fields, so a Book builder can be built at any time.
         */
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a Book from the stream and merges it into this builder. On a parse error, the
         * finally block still merges the partial message from the exception before the exception
         * propagates, so the builder keeps whatever was read.
         */
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

        // optional double price = 1;
        private double price_ ;
        public boolean hasPrice() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public double getPrice() {
          return price_;
        }
        /**
         * Sets the value and its presence bit together. onChanged informs a parent builder, if
         * any, that its cached message is stale.
         */
        public Builder setPrice(double value) {
          bitField0_ |= 0x00000001;
          price_ = value;
          onChanged();
          return this;
        }
        /**
         * Resets to 0.0 and clears the bit, so hasPrice becomes false and writeTo skips the field.
         */
        public Builder clearPrice() {
          bitField0_ = (bitField0_ & ~0x00000001);
          price_ = 0D;
          onChanged();
          return this;
        }

        // optional int64 volume = 2;
        private long volume_ ;
        public boolean hasVolume() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public long getVolume() {
          return volume_;
        }
        /**
         * Accepts any long, including 0 and negatives, and marks the field present.
         */
        public Builder setVolume(long value) {
          bitField0_ |= 0x00000002;
          volume_ = value;
          onChanged();
          return this;
        }
        /**
         * Resets to 0 and clears bit 0x2, so volume is no longer written.
         */
        public Builder clearVolume() {
          bitField0_ = (bitField0_ & ~0x00000002);
          volume_ = 0L;
          onChanged();
          return this;
        }
      }

      static {
        // Builds the shared default Book once, when the class loads: the no-init constructor runs
        // first, then initFields sets zero values, and all bits stay clear.
        defaultInstance = new Book(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Presence bits for the 23 scalar and string fields, where field number n uses bit 1 << (n -
     * 1). For example, ticker (1) is 0x1, closePrice (4) is 0x8 and weightedAvgBidPrice (23) is
     * 0x400000. The two lists have no bit here, and an empty list counts as absent.
     */
    private int bitField0_;
    // required string ticker = 1;
    public static final int TICKER_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw UTF-8 ByteString read from the wire. The two getters below
     * convert between the forms on demand and cache the result.
     */
    private java.lang.Object ticker_;
    public boolean hasTicker() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes on the first call and caches the String, so later reads skip the decoding.
     */
    public String getTicker() {
      java.lang.Object ref = ticker_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches only valid UTF-8. For invalid bytes the stored ByteString stays in place, so
        // writeTo still emits the exact bytes that were read, while this call returns the decoded
        // text with replacement characters.
        if (bs.isValidUtf8()) {
          ticker_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String to UTF-8 and caches the bytes in its place. writeTo and
     * getSerializedSize both call this, so the encoding happens only once.
     */
    public com.google.protobuf.ByteString
        getTickerBytes() {
      java.lang.Object ref = ticker_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ticker_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string exchangeCD = 2;
    public static final int EXCHANGECD_FIELD_NUMBER = 2;
    /**
     * Field 2, bit 0x2, stored and converted the same way as ticker_.
     */
    private java.lang.Object exchangeCD_;
    public boolean hasExchangeCD() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getExchangeCD() {
      java.lang.Object ref = exchangeCD_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          exchangeCD_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExchangeCDBytes() {
      java.lang.Object ref = exchangeCD_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        exchangeCD_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int64 timestamp = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    /**
     * Stored as a plain long. hasTimestamp tells an explicit 0 from the wire apart from an absent
     * field.
     */
    private long timestamp_;
    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getTimestamp() {
      return timestamp_;
    }

    // optional double closePrice = 4;
    public static final int CLOSEPRICE_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 33, bit 0x8, written as 8 fixed bytes whenever present.
     */
    private double closePrice_;
    public boolean hasClosePrice() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public double getClosePrice() {
      return closePrice_;
    }

    // optional string currencyCD = 5;
    public static final int CURRENCYCD_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42, bit 0x10, with the same String-or-ByteString storage.
     */
    private java.lang.Object currencyCD_;
    public boolean hasCurrencyCD() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getCurrencyCD() {
      java.lang.Object ref = currencyCD_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          currencyCD_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCurrencyCDBytes() {
      java.lang.Object ref = currencyCD_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        currencyCD_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string tradeDate = 6;
    public static final int TRADEDATE_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50, bit 0x20, with the same lazy String/ByteString conversion.
     */
    private java.lang.Object tradeDate_;
    public boolean hasTradeDate() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getTradeDate() {
      java.lang.Object ref = tradeDate_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tradeDate_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTradeDateBytes() {
      java.lang.Object ref = tradeDate_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        tradeDate_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string dataTime = 7;
    public static final int DATATIME_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 58, bit 0x40, with the same lazy String/ByteString conversion.
     */
    private java.lang.Object dataTime_;
    public boolean hasDataTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getDataTime() {
      java.lang.Object ref = dataTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dataTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDataTimeBytes() {
      java.lang.Object ref = dataTime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        dataTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional double highPrice = 8;
    public static final int HIGHPRICE_FIELD_NUMBER = 8;
    /**
     * Field 8, tag 65, bit 0x80.
     */
    private double highPrice_;
    public boolean hasHighPrice() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public double getHighPrice() {
      return highPrice_;
    }

    // optional int32 iopv = 9;
    public static final int IOPV_FIELD_NUMBER = 9;
    /**
     * int32 sent as a varint. Values 0 to 127 cost one data byte, and a negative value costs ten.
     */
    private int iopv_;
    public boolean hasIopv() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getIopv() {
      return iopv_;
    }

    // optional double lastPrice = 10;
    public static final int LASTPRICE_FIELD_NUMBER = 10;
    /**
     * Field 10, tag 81, bit 0x200.
     */
    private double lastPrice_;
    public boolean hasLastPrice() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public double getLastPrice() {
      return lastPrice_;
    }

    // optional int64 localTimestamep = 11;
    public static final int LOCALTIMESTAMEP_FIELD_NUMBER = 11;
    /**
     * Field 11, tag 88, bit 0x400, an int64 varint.
     */
    private long localTimestamep_;
    public boolean hasLocalTimestamep() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public long getLocalTimestamep() {
      return localTimestamep_;
    }

    // optional double lowPrice = 12;
    public static final int LOWPRICE_FIELD_NUMBER = 12;
    /**
     * Field 12, tag 97, bit 0x800.
     */
    private double lowPrice_;
    public boolean hasLowPrice() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public double getLowPrice() {
      return lowPrice_;
    }

    // optional double openPrice = 13;
    public static final int OPENPRICE_FIELD_NUMBER = 13;
    /**
     * Field 13, tag 105, bit 0x1000.
     */
    private double openPrice_;
    public boolean hasOpenPrice() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public double getOpenPrice() {
      return openPrice_;
    }

    // optional double prevClosePrice = 14;
    public static final int PREVCLOSEPRICE_FIELD_NUMBER = 14;
    /**
     * Field 14, tag 113, bit 0x2000.
     */
    private double prevClosePrice_;
    public boolean hasPrevClosePrice() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public double getPrevClosePrice() {
      return prevClosePrice_;
    }

    // optional int32 suspension = 15;
    public static final int SUSPENSION_FIELD_NUMBER = 15;
    /**
     * Field 15, tag 120, bit 0x4000, an int32 varint.
     */
    private int suspension_;
    public boolean hasSuspension() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getSuspension() {
      return suspension_;
    }

    // optional int64 totalAskVolume = 16;
    public static final int TOTALASKVOLUME_FIELD_NUMBER = 16;
    /**
     * Field 16, tag 128, bit 0x8000. It is the first field whose tag takes two bytes on the wire.
     */
    private long totalAskVolume_;
    public boolean hasTotalAskVolume() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public long getTotalAskVolume() {
      return totalAskVolume_;
    }

    // optional int64 totalBidVolume = 17;
    public static final int TOTALBIDVOLUME_FIELD_NUMBER = 17;
    /**
     * Field 17, tag 136, bit 0x10000.
     */
    private long totalBidVolume_;
    public boolean hasTotalBidVolume() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public long getTotalBidVolume() {
      return totalBidVolume_;
    }

    // optional int32 tradeNumber = 18;
    public static final int TRADENUMBER_FIELD_NUMBER = 18;
    /**
     * Field 18, tag 144, bit 0x20000.
     */
    private int tradeNumber_;
    public boolean hasTradeNumber() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public int getTradeNumber() {
      return tradeNumber_;
    }

    // optional string utcOffset = 19;
    public static final int UTCOFFSET_FIELD_NUMBER = 19;
    /**
     * Field 19, tag 154, bit 0x40000, the last string field and stored like ticker_.
     */
    private java.lang.Object utcOffset_;
    public boolean hasUtcOffset() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public String getUtcOffset() {
      java.lang.Object ref = utcOffset_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          utcOffset_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUtcOffsetBytes() {
      java.lang.Object ref = utcOffset_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        utcOffset_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional double marketValue = 20;
    public static final int MARKETVALUE_FIELD_NUMBER = 20;
    /**
     * Field 20, tag 161, bit 0x80000.
     */
    private double marketValue_;
    public boolean hasMarketValue() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public double getMarketValue() {
      return marketValue_;
    }

    // optional int64 volume = 21;
    public static final int VOLUME_FIELD_NUMBER = 21;
    /**
     * Field 21 of the record, tag 168, bit 0x100000. It is separate from the volume inside each
     * Book.
     */
    private long volume_;
    public boolean hasVolume() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public long getVolume() {
      return volume_;
    }

    // optional double weightedAvgAskPrice = 22;
    public static final int WEIGHTEDAVGASKPRICE_FIELD_NUMBER = 22;
    /**
     * Field 22, tag 177, bit 0x200000.
     */
    private double weightedAvgAskPrice_;
    public boolean hasWeightedAvgAskPrice() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public double getWeightedAvgAskPrice() {
      return weightedAvgAskPrice_;
    }

    // optional double weightedAvgBidPrice = 23;
    public static final int WEIGHTEDAVGBIDPRICE_FIELD_NUMBER = 23;
    /**
     * Field 23, tag 185, bit 0x400000, the highest presence bit this message uses.
     */
    private double weightedAvgBidPrice_;
    public boolean hasWeightedAvgBidPrice() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public double getWeightedAvgBidPrice() {
      return weightedAvgBidPrice_;
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book bidBook = 24;
    public static final int BIDBOOK_FIELD_NUMBER = 24;
    /**
     * Element list for field 24. Parsing and initFields leave it read-only or empty, and
     * Builder.buildPartial wraps its own list before handing it over, so the builder does not keep
     * editing a list this message holds.
     */
    private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> bidBook_;
    public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> getBidBookList() {
      return bidBook_;
    }
    /**
     * Returns the same list as getBidBookList, since a Book is its own OrBuilder.
     */
    public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
        getBidBookOrBuilderList() {
      return bidBook_;
    }
    /**
     * Returns 0 for a record with no bid entries, because the list is then empty rather than null.
     */
    public int getBidBookCount() {
      return bidBook_.size();
    }
    /**
     * Plain List.get: index must be below getBidBookCount(), or IndexOutOfBoundsException is
     * thrown.
     */
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getBidBook(int index) {
      return bidBook_.get(index);
    }
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getBidBookOrBuilder(
        int index) {
      return bidBook_.get(index);
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book askBook = 25;
    public static final int ASKBOOK_FIELD_NUMBER = 25;
    /**
     * Same rules as bidBook_, but for field 25.
     */
    private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> askBook_;
    public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> getAskBookList() {
      return askBook_;
    }
    public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
        getAskBookOrBuilderList() {
      return askBook_;
    }
    public int getAskBookCount() {
      return askBook_.size();
    }
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getAskBook(int index) {
      return askBook_.get(index);
    }
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getAskBookOrBuilder(
        int index) {
      return askBook_.get(index);
    }

    /**
     * Sets defaults for every field and runs before parsing and on the default instance, leaving
     * all presence bits clear.
     */
    private void initFields() {
      ticker_ = "";
      exchangeCD_ = "";
      timestamp_ = 0L;
      closePrice_ = 0D;
      currencyCD_ = "";
      tradeDate_ = "";
      dataTime_ = "";
      highPrice_ = 0D;
      iopv_ = 0;
      lastPrice_ = 0D;
      localTimestamep_ = 0L;
      lowPrice_ = 0D;
      openPrice_ = 0D;
      prevClosePrice_ = 0D;
      suspension_ = 0;
      totalAskVolume_ = 0L;
      totalBidVolume_ = 0L;
      tradeNumber_ = 0;
      utcOffset_ = "";
      marketValue_ = 0D;
      volume_ = 0L;
      weightedAvgAskPrice_ = 0D;
      weightedAvgBidPrice_ = 0D;
      // Shared immutable empty lists, so a record with no entries allocates nothing. The parsing
      // constructor replaces them before its first add.
      bidBook_ = java.util.Collections.emptyList();
      askBook_ = java.util.Collections.emptyList();
    }
    /**
     * Cache of the required-field check: -1 means unknown, 0 means ticker absent and 1 means
     * complete.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // ticker is the only required field. A record without it fails this check, which makes
      // Builder.build and the library's parseFrom reject it. The Book elements need no check
      // because Book has no required fields.
      if (!hasTicker()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in field-number order, then each list element, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the memoized size of this record before writing and discards the result.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // getTickerBytes may swap the cached String for its encoded bytes, so the size computed
        // just above and this write use the same bytes.
        output.writeBytes(1, getTickerBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getExchangeCDBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, timestamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeDouble(4, closePrice_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getCurrencyCDBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTradeDateBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getDataTimeBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeDouble(8, highPrice_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, iopv_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeDouble(10, lastPrice_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt64(11, localTimestamep_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeDouble(12, lowPrice_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeDouble(13, openPrice_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeDouble(14, prevClosePrice_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, suspension_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt64(16, totalAskVolume_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt64(17, totalBidVolume_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(18, tradeNumber_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(19, getUtcOffsetBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeDouble(20, marketValue_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeInt64(21, volume_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeDouble(22, weightedAvgAskPrice_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeDouble(23, weightedAvgBidPrice_);
      }
      // Writes each element as its own tag-24 entry with a length prefix. An empty list writes
      // nothing, and order is kept, so parsing restores the same sequence.
      for (int i = 0; i < bidBook_.size(); i++) {
        output.writeMessage(24, bidBook_.get(i));
      }
      for (int i = 0; i < askBook_.size(); i++) {
        output.writeMessage(25, askBook_.get(i));
      }
      // Unknown fields go last, after all known ones.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sum of the bytes writeTo will emit, computed once and cached. It must count exactly the
     * fields writeTo writes, under the same presence checks, or length prefixes written by an
     * enclosing message will not match.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag, then a length varint, then the UTF-8 bytes: a ticker of AB takes 1 + 1 + 2 = 4
        // bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTickerBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getExchangeCDBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, timestamp_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // A present double with a one-byte tag costs a fixed 9 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(4, closePrice_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getCurrencyCDBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getTradeDateBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getDataTimeBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(8, highPrice_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // An iopv of 5 costs 1 tag byte plus 1 data byte, and an iopv of -1 costs 1 plus 10.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(9, iopv_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(10, lastPrice_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(11, localTimestamep_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(12, lowPrice_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(13, openPrice_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(14, prevClosePrice_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, suspension_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // From field 16 on, tags take 2 bytes, so a totalAskVolume of 5 costs 2 + 1 = 3 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(16, totalAskVolume_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(17, totalBidVolume_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, tradeNumber_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(19, getUtcOffsetBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        // A double with a two-byte tag costs 2 + 8 = 10 bytes when present.
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(20, marketValue_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(21, volume_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(22, weightedAvgAskPrice_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeDoubleSize(23, weightedAvgBidPrice_);
      }
      for (int i = 0; i < bidBook_.size(); i++) {
        // Each element costs its tag, a length varint and its own size. A Book with both price and
        // volume 100 is 9 + 2 = 11 bytes, so in bidBook it costs 2 + 1 + 11 = 14.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(24, bidBook_.get(i));
      }
      // askBook's tag 202 also takes 2 bytes, so the same Book costs 14 bytes here as well.
      for (int i = 0; i < askBook_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(25, askBook_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      // Cached because the record does not change after construction, so writeTo and any enclosing
      // message see one consistent size.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses one complete record from a buffer. Through the parser, it rejects the record if
     * ticker is absent.
     */
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Consumes the stream to its end as one record. To read one record among several, use
     * parseDelimitedFrom.
     */
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes. Records written one after
     * another with length prefixes can then be read back in turn.
     */
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty Builder with no fields set and both lists empty. build() on it fails until setTicker
     * is called.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder prefilled from prototype through mergeFrom, so only the fields prototype has set are
     * copied.
     */
    public static Builder newBuilder(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder that starts from this record's values. Editing it does not change this record.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when a parent Builder edits this record in place, such as an element of the list
     * wrapper's builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of the record. Scalars and strings live in private fields with presence
     * bits. Each list is either a plain List guarded by an ownership bit or, once a nested builder
     * is requested, a RepeatedFieldBuilder, and every list method checks which mode is active.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder.class);
      }

      // Construct using com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, both lists start out in builder
       * mode.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getBidBookFieldBuilder();
          getAskBookFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and presence bit. Each list is emptied in whichever mode it is in, and
       * in list mode its ownership bit is cleared so the next add copies the shared empty list.
       */
      public Builder clear() {
        super.clear();
        ticker_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        exchangeCD_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        closePrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000008);
        currencyCD_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        tradeDate_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        dataTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        highPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000080);
        iopv_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        lastPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000200);
        localTimestamep_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        lowPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000800);
        openPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00001000);
        prevClosePrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00002000);
        suspension_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        totalAskVolume_ = 0L;
        bitField0_ = (bitField0_ & ~0x00008000);
        totalBidVolume_ = 0L;
        bitField0_ = (bitField0_ & ~0x00010000);
        tradeNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        utcOffset_ = "";
        bitField0_ = (bitField0_ & ~0x00040000);
        marketValue_ = 0D;
        bitField0_ = (bitField0_ & ~0x00080000);
        volume_ = 0L;
        bitField0_ = (bitField0_ & ~0x00100000);
        weightedAvgAskPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00200000);
        weightedAvgBidPrice_ = 0D;
        bitField0_ = (bitField0_ & ~0x00400000);
        // In list mode the empty list is immutable, so the ownership bit is cleared to force
        // ensureBidBookIsMutable to allocate before any add.
        if (bidBookBuilder_ == null) {
          bidBook_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
        } else {
          bidBookBuilder_.clear();
        }
        if (askBookBuilder_ == null) {
          askBook_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x01000000);
        } else {
          askBookBuilder_.clear();
        }
        return this;
      }

      /**
       * buildPartial freezes the current lists, so the clone starts by sharing them read-only, and
       * each builder copies on its next list edit.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 getDefaultInstanceForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when ticker has not been set. buildPartial returns
       * the record without that check.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 build() {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, and only the presence bits that are set, into a new record, then hands
       * over the lists. A value whose bit is clear is still copied, but it then holds the default
       * left by clear or by the field's initial value.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 buildPartial() {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 result = new com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copies the String or ByteString reference as it is. Both types are immutable, so builder
        // and record can share it.
        result.ticker_ = ticker_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.exchangeCD_ = exchangeCD_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.closePrice_ = closePrice_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.currencyCD_ = currencyCD_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.tradeDate_ = tradeDate_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.dataTime_ = dataTime_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.highPrice_ = highPrice_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.iopv_ = iopv_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.lastPrice_ = lastPrice_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.localTimestamep_ = localTimestamep_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.lowPrice_ = lowPrice_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.openPrice_ = openPrice_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.prevClosePrice_ = prevClosePrice_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.suspension_ = suspension_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.totalAskVolume_ = totalAskVolume_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.totalBidVolume_ = totalBidVolume_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.tradeNumber_ = tradeNumber_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.utcOffset_ = utcOffset_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.marketValue_ = marketValue_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.volume_ = volume_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.weightedAvgAskPrice_ = weightedAvgAskPrice_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.weightedAvgBidPrice_ = weightedAvgBidPrice_;
        // List mode: the record takes this builder's list object itself.
        if (bidBookBuilder_ == null) {
          if (((bitField0_ & 0x00800000) == 0x00800000)) {
            // Wraps the owned list read-only before the record shares it.
            bidBook_ = java.util.Collections.unmodifiableList(bidBook_);
            // Drops ownership, so the next edit through this builder copies the list instead of
            // changing the one the record now holds.
            bitField0_ = (bitField0_ & ~0x00800000);
          }
          result.bidBook_ = bidBook_;
        } else {
          // Builder mode: the RepeatedFieldBuilder builds each element and returns the resulting
          // element list.
          result.bidBook_ = bidBookBuilder_.build();
        }
        if (askBookBuilder_ == null) {
          if (((bitField0_ & 0x01000000) == 0x01000000)) {
            askBook_ = java.util.Collections.unmodifiableList(askBook_);
            bitField0_ = (bitField0_ & ~0x01000000);
          }
          result.askBook_ = askBook_;
        } else {
          result.askBook_ = askBookBuilder_.build();
        }
        // Presence bits are set last. Bits 0x00800000 and 0x01000000 never reach the record,
        // because to_bitField0_ receives only the 23 field bits.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2) {
          return mergeFrom((com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Field-wise merge: scalars and strings set in other overwrite this builder, lists are
       * appended, and unknown fields are merged. Example: this builder has ticker X and 2 bid
       * entries, and other has ticker Y, lastPrice 9.5 and 1 bid entry. The result has ticker Y,
       * lastPrice 9.5 and 3 bid entries, with this builder's two first.
       */
      public Builder mergeFrom(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 other) {
        // Merging the shared default instance would change nothing, so it returns at once.
        if (other == com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.getDefaultInstance()) return this;
        if (other.hasTicker()) {
          bitField0_ |= 0x00000001;
          // Copies the stored form directly instead of calling setTicker, so no decoding or
          // encoding happens.
          ticker_ = other.ticker_;
          onChanged();
        }
        if (other.hasExchangeCD()) {
          bitField0_ |= 0x00000002;
          exchangeCD_ = other.exchangeCD_;
          onChanged();
        }
        if (other.hasTimestamp()) {
          // Scalars reuse the public setters, which set the bit and call onChanged.
          setTimestamp(other.getTimestamp());
        }
        if (other.hasClosePrice()) {
          setClosePrice(other.getClosePrice());
        }
        if (other.hasCurrencyCD()) {
          bitField0_ |= 0x00000010;
          currencyCD_ = other.currencyCD_;
          onChanged();
        }
        if (other.hasTradeDate()) {
          bitField0_ |= 0x00000020;
          tradeDate_ = other.tradeDate_;
          onChanged();
        }
        if (other.hasDataTime()) {
          bitField0_ |= 0x00000040;
          dataTime_ = other.dataTime_;
          onChanged();
        }
        if (other.hasHighPrice()) {
          setHighPrice(other.getHighPrice());
        }
        if (other.hasIopv()) {
          setIopv(other.getIopv());
        }
        if (other.hasLastPrice()) {
          setLastPrice(other.getLastPrice());
        }
        if (other.hasLocalTimestamep()) {
          setLocalTimestamep(other.getLocalTimestamep());
        }
        if (other.hasLowPrice()) {
          setLowPrice(other.getLowPrice());
        }
        if (other.hasOpenPrice()) {
          setOpenPrice(other.getOpenPrice());
        }
        if (other.hasPrevClosePrice()) {
          setPrevClosePrice(other.getPrevClosePrice());
        }
        if (other.hasSuspension()) {
          setSuspension(other.getSuspension());
        }
        if (other.hasTotalAskVolume()) {
          setTotalAskVolume(other.getTotalAskVolume());
        }
        if (other.hasTotalBidVolume()) {
          setTotalBidVolume(other.getTotalBidVolume());
        }
        if (other.hasTradeNumber()) {
          setTradeNumber(other.getTradeNumber());
        }
        if (other.hasUtcOffset()) {
          bitField0_ |= 0x00040000;
          utcOffset_ = other.utcOffset_;
          onChanged();
        }
        if (other.hasMarketValue()) {
          setMarketValue(other.getMarketValue());
        }
        if (other.hasVolume()) {
          setVolume(other.getVolume());
        }
        if (other.hasWeightedAvgAskPrice()) {
          setWeightedAvgAskPrice(other.getWeightedAvgAskPrice());
        }
        if (other.hasWeightedAvgBidPrice()) {
          setWeightedAvgBidPrice(other.getWeightedAvgBidPrice());
        }
        // List-mode merge of the bid entries.
        if (bidBookBuilder_ == null) {
          // An empty list in other adds nothing and triggers no onChanged.
          if (!other.bidBook_.isEmpty()) {
            if (bidBook_.isEmpty()) {
              // This side holds nothing, so other's read-only list is shared rather than copied.
              // The cleared ownership bit makes a later edit copy it first.
              bidBook_ = other.bidBook_;
              bitField0_ = (bitField0_ & ~0x00800000);
            } else {
              // Otherwise both sides are kept: the owned copy gets other's entries appended after
              // its own.
              ensureBidBookIsMutable();
              bidBook_.addAll(other.bidBook_);
            }
            onChanged();
          }
        } else {
          if (!other.bidBook_.isEmpty()) {
            // Builder mode with no elements: the field builder is dropped and other's list is
            // shared, as in list mode.
            if (bidBookBuilder_.isEmpty()) {
              bidBookBuilder_.dispose();
              bidBookBuilder_ = null;
              bidBook_ = other.bidBook_;
              bitField0_ = (bitField0_ & ~0x00800000);
              // With the alwaysUseFieldBuilders flag on, builder mode is rebuilt at once around
              // the shared list. Otherwise the field stays in list mode.
              bidBookBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getBidBookFieldBuilder() : null;
            } else {
              // Appends other's entries after the existing nested builders.
              bidBookBuilder_.addAllMessages(other.bidBook_);
            }
          }
        }
        // The ask entries are merged by the same rules as the bid entries, with bit 0x01000000.
        if (askBookBuilder_ == null) {
          if (!other.askBook_.isEmpty()) {
            if (askBook_.isEmpty()) {
              askBook_ = other.askBook_;
              bitField0_ = (bitField0_ & ~0x01000000);
            } else {
              ensureAskBookIsMutable();
              askBook_.addAll(other.askBook_);
            }
            onChanged();
          }
        } else {
          if (!other.askBook_.isEmpty()) {
            if (askBookBuilder_.isEmpty()) {
              askBookBuilder_.dispose();
              askBookBuilder_ = null;
              askBook_ = other.askBook_;
              bitField0_ = (bitField0_ & ~0x01000000);
              askBookBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getAskBookFieldBuilder() : null;
            } else {
              askBookBuilder_.addAllMessages(other.askBook_);
            }
          }
        }
        // Unknown fields from other are merged in last.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, unlike the record's check, because the builder can still change. It is true
       * exactly when ticker has been set.
       */
      public final boolean isInitialized() {
        if (!hasTicker()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses a record from the stream and merges it in. If parsing fails, the finally block
       * merges the part read so far and the exception still propagates, so the builder ends up
       * holding the partial data.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits 0x1 to 0x400000 match the record's. Bits 0x00800000 and 0x01000000 instead
       * mean this builder owns a private mutable bidBook_ or askBook_ that it may change in place.
       */
      private int bitField0_;

      // required string ticker = 1;
      private java.lang.Object ticker_ = "";
      public boolean hasTicker() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Same lazy decoding and caching as the record's getter, with the two branches in the
       * opposite order.
       */
      public String getTicker() {
        java.lang.Object ref = ticker_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ticker_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTickerBytes() {
        java.lang.Object ref = ticker_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          ticker_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException before anything changes. Otherwise it stores the
       * String and sets bit 0x1.
       */
      public Builder setTicker(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ticker_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to the default instance's value, the empty string, and clears bit 0x1, so build()
       * fails until a ticker is set again.
       */
      public Builder clearTicker() {
        bitField0_ = (bitField0_ & ~0x00000001);
        ticker_ = getDefaultInstance().getTicker();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8. getTicker decodes them later, and for invalid
       * bytes it returns replacement characters while the raw bytes are what gets written.
       */
      public Builder setTickerBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        ticker_ = value;
        onChanged();
        return this;
      }

      // optional string exchangeCD = 2;
      private java.lang.Object exchangeCD_ = "";
      public boolean hasExchangeCD() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getExchangeCD() {
        java.lang.Object ref = exchangeCD_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            exchangeCD_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExchangeCDBytes() {
        java.lang.Object ref = exchangeCD_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          exchangeCD_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same null check and storage as setTicker, for bit 0x2.
       */
      public Builder setExchangeCD(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        exchangeCD_ = value;
        onChanged();
        return this;
      }
      /**
       * Returns to the empty default and clears bit 0x2, so the field is no longer written.
       */
      public Builder clearExchangeCD() {
        bitField0_ = (bitField0_ & ~0x00000002);
        exchangeCD_ = getDefaultInstance().getExchangeCD();
        onChanged();
        return this;
      }
      public Builder setExchangeCDBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        exchangeCD_ = value;
        onChanged();
        return this;
      }

      // optional int64 timestamp = 3;
      private long timestamp_ ;
      public boolean hasTimestamp() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getTimestamp() {
        return timestamp_;
      }
      /**
       * Accepts any long and sets bit 0x4, so even 0 is written.
       */
      public Builder setTimestamp(long value) {
        bitField0_ |= 0x00000004;
        timestamp_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to 0 and clears bit 0x4, so hasTimestamp becomes false.
       */
      public Builder clearTimestamp() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timestamp_ = 0L;
        onChanged();
        return this;
      }

      // optional double closePrice = 4;
      private double closePrice_ ;
      public boolean hasClosePrice() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public double getClosePrice() {
        return closePrice_;
      }
      /**
       * Stores NaN or infinities as given. The 8-byte encoding carries the raw bits unchanged.
       */
      public Builder setClosePrice(double value) {
        bitField0_ |= 0x00000008;
        closePrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearClosePrice() {
        bitField0_ = (bitField0_ & ~0x00000008);
        closePrice_ = 0D;
        onChanged();
        return this;
      }

      // optional string currencyCD = 5;
      private java.lang.Object currencyCD_ = "";
      public boolean hasCurrencyCD() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getCurrencyCD() {
        java.lang.Object ref = currencyCD_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            currencyCD_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCurrencyCDBytes() {
        java.lang.Object ref = currencyCD_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          currencyCD_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same null check and storage as setTicker, for bit 0x10.
       */
      public Builder setCurrencyCD(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        currencyCD_ = value;
        onChanged();
        return this;
      }
      public Builder clearCurrencyCD() {
        bitField0_ = (bitField0_ & ~0x00000010);
        currencyCD_ = getDefaultInstance().getCurrencyCD();
        onChanged();
        return this;
      }
      public Builder setCurrencyCDBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        currencyCD_ = value;
        onChanged();
        return this;
      }

      // optional string tradeDate = 6;
      private java.lang.Object tradeDate_ = "";
      public boolean hasTradeDate() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getTradeDate() {
        java.lang.Object ref = tradeDate_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tradeDate_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTradeDateBytes() {
        java.lang.Object ref = tradeDate_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          tradeDate_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same null check and storage as setTicker, for bit 0x20.
       */
      public Builder setTradeDate(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        tradeDate_ = value;
        onChanged();
        return this;
      }
      public Builder clearTradeDate() {
        bitField0_ = (bitField0_ & ~0x00000020);
        tradeDate_ = getDefaultInstance().getTradeDate();
        onChanged();
        return this;
      }
      public Builder setTradeDateBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        tradeDate_ = value;
        onChanged();
        return this;
      }

      // optional string dataTime = 7;
      private java.lang.Object dataTime_ = "";
      public boolean hasDataTime() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getDataTime() {
        java.lang.Object ref = dataTime_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dataTime_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDataTimeBytes() {
        java.lang.Object ref = dataTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          dataTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same null check and storage as setTicker, for bit 0x40.
       */
      public Builder setDataTime(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        dataTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearDataTime() {
        bitField0_ = (bitField0_ & ~0x00000040);
        dataTime_ = getDefaultInstance().getDataTime();
        onChanged();
        return this;
      }
      public Builder setDataTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        dataTime_ = value;
        onChanged();
        return this;
      }

      // optional double highPrice = 8;
      private double highPrice_ ;
      public boolean hasHighPrice() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public double getHighPrice() {
        return highPrice_;
      }
      /**
       * Sets bit 0x80, so the value is written under tag 65.
       */
      public Builder setHighPrice(double value) {
        bitField0_ |= 0x00000080;
        highPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearHighPrice() {
        bitField0_ = (bitField0_ & ~0x00000080);
        highPrice_ = 0D;
        onChanged();
        return this;
      }

      // optional int32 iopv = 9;
      private int iopv_ ;
      public boolean hasIopv() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getIopv() {
        return iopv_;
      }
      /**
       * Sets bit 0x100, and a negative value costs ten varint bytes when written.
       */
      public Builder setIopv(int value) {
        bitField0_ |= 0x00000100;
        iopv_ = value;
        onChanged();
        return this;
      }
      public Builder clearIopv() {
        bitField0_ = (bitField0_ & ~0x00000100);
        iopv_ = 0;
        onChanged();
        return this;
      }

      // optional double lastPrice = 10;
      private double lastPrice_ ;
      public boolean hasLastPrice() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public double getLastPrice() {
        return lastPrice_;
      }
      /**
       * Sets bit 0x200, so the value is written under tag 81.
       */
      public Builder setLastPrice(double value) {
        bitField0_ |= 0x00000200;
        lastPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearLastPrice() {
        bitField0_ = (bitField0_ & ~0x00000200);
        lastPrice_ = 0D;
        onChanged();
        return this;
      }

      // optional int64 localTimestamep = 11;
      private long localTimestamep_ ;
      public boolean hasLocalTimestamep() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public long getLocalTimestamep() {
        return localTimestamep_;
      }
      /**
       * Sets bit 0x400 and accepts any long, written as a varint under tag 88.
       */
      public Builder setLocalTimestamep(long value) {
        bitField0_ |= 0x00000400;
        localTimestamep_ = value;
        onChanged();
        return this;
      }
      public Builder clearLocalTimestamep() {
        bitField0_ = (bitField0_ & ~0x00000400);
        localTimestamep_ = 0L;
        onChanged();
        return this;
      }

      // optional double lowPrice = 12;
      private double lowPrice_ ;
      public boolean hasLowPrice() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public double getLowPrice() {
        return lowPrice_;
      }
      /**
       * Sets bit 0x800, so the value is written under tag 97.
       */
      public Builder setLowPrice(double value) {
        bitField0_ |= 0x00000800;
        lowPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearLowPrice() {
        bitField0_ = (bitField0_ & ~0x00000800);
        lowPrice_ = 0D;
        onChanged();
        return this;
      }

      // optional double openPrice = 13;
      private double openPrice_ ;
      public boolean hasOpenPrice() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public double getOpenPrice() {
        return openPrice_;
      }
      /**
       * Sets bit 0x1000, so the value is written under tag 105.
       */
      public Builder setOpenPrice(double value) {
        bitField0_ |= 0x00001000;
        openPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearOpenPrice() {
        bitField0_ = (bitField0_ & ~0x00001000);
        openPrice_ = 0D;
        onChanged();
        return this;
      }

      // optional double prevClosePrice = 14;
      private double prevClosePrice_ ;
      public boolean hasPrevClosePrice() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public double getPrevClosePrice() {
        return prevClosePrice_;
      }
      /**
       * Sets bit 0x2000, so the value is written under tag 113.
       */
      public Builder setPrevClosePrice(double value) {
        bitField0_ |= 0x00002000;
        prevClosePrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrevClosePrice() {
        bitField0_ = (bitField0_ & ~0x00002000);
        prevClosePrice_ = 0D;
        onChanged();
        return this;
      }

      // optional int32 suspension = 15;
      private int suspension_ ;
      public boolean hasSuspension() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getSuspension() {
        return suspension_;
      }
      /**
       * Sets bit 0x4000, so the value is written as a varint under tag 120.
       */
      public Builder setSuspension(int value) {
        bitField0_ |= 0x00004000;
        suspension_ = value;
        onChanged();
        return this;
      }
      public Builder clearSuspension() {
        bitField0_ = (bitField0_ & ~0x00004000);
        suspension_ = 0;
        onChanged();
        return this;
      }

      // optional int64 totalAskVolume = 16;
      private long totalAskVolume_ ;
      public boolean hasTotalAskVolume() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public long getTotalAskVolume() {
        return totalAskVolume_;
      }
      /**
       * Sets bit 0x8000, so the value is written under the two-byte tag 128.
       */
      public Builder setTotalAskVolume(long value) {
        bitField0_ |= 0x00008000;
        totalAskVolume_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotalAskVolume() {
        bitField0_ = (bitField0_ & ~0x00008000);
        totalAskVolume_ = 0L;
        onChanged();
        return this;
      }

      // optional int64 totalBidVolume = 17;
      private long totalBidVolume_ ;
      public boolean hasTotalBidVolume() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public long getTotalBidVolume() {
        return totalBidVolume_;
      }
      /**
       * Sets bit 0x10000, so the value is written under tag 136.
       */
      public Builder setTotalBidVolume(long value) {
        bitField0_ |= 0x00010000;
        totalBidVolume_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotalBidVolume() {
        bitField0_ = (bitField0_ & ~0x00010000);
        totalBidVolume_ = 0L;
        onChanged();
        return this;
      }

      // optional int32 tradeNumber = 18;
      private int tradeNumber_ ;
      public boolean hasTradeNumber() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public int getTradeNumber() {
        return tradeNumber_;
      }
      /**
       * Sets bit 0x20000, so the value is written under tag 144.
       */
      public Builder setTradeNumber(int value) {
        bitField0_ |= 0x00020000;
        tradeNumber_ = value;
        onChanged();
        return this;
      }
      public Builder clearTradeNumber() {
        bitField0_ = (bitField0_ & ~0x00020000);
        tradeNumber_ = 0;
        onChanged();
        return this;
      }

      // optional string utcOffset = 19;
      private java.lang.Object utcOffset_ = "";
      public boolean hasUtcOffset() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public String getUtcOffset() {
        java.lang.Object ref = utcOffset_;
        if (!(ref instanceof String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            utcOffset_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUtcOffsetBytes() {
        java.lang.Object ref = utcOffset_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          utcOffset_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Same null check and storage as setTicker, for bit 0x40000.
       */
      public Builder setUtcOffset(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        utcOffset_ = value;
        onChanged();
        return this;
      }
      public Builder clearUtcOffset() {
        bitField0_ = (bitField0_ & ~0x00040000);
        utcOffset_ = getDefaultInstance().getUtcOffset();
        onChanged();
        return this;
      }
      public Builder setUtcOffsetBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00040000;
        utcOffset_ = value;
        onChanged();
        return this;
      }

      // optional double marketValue = 20;
      private double marketValue_ ;
      public boolean hasMarketValue() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public double getMarketValue() {
        return marketValue_;
      }
      /**
       * Sets bit 0x80000, so the value is written under tag 161.
       */
      public Builder setMarketValue(double value) {
        bitField0_ |= 0x00080000;
        marketValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearMarketValue() {
        bitField0_ = (bitField0_ & ~0x00080000);
        marketValue_ = 0D;
        onChanged();
        return this;
      }

      // optional int64 volume = 21;
      private long volume_ ;
      public boolean hasVolume() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public long getVolume() {
        return volume_;
      }
      /**
       * Sets the record's own volume, field 21 with bit 0x100000, not a Book's volume.
       */
      public Builder setVolume(long value) {
        bitField0_ |= 0x00100000;
        volume_ = value;
        onChanged();
        return this;
      }
      public Builder clearVolume() {
        bitField0_ = (bitField0_ & ~0x00100000);
        volume_ = 0L;
        onChanged();
        return this;
      }

      // optional double weightedAvgAskPrice = 22;
      private double weightedAvgAskPrice_ ;
      public boolean hasWeightedAvgAskPrice() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public double getWeightedAvgAskPrice() {
        return weightedAvgAskPrice_;
      }
      /**
       * Sets bit 0x200000, so the value is written under tag 177.
       */
      public Builder setWeightedAvgAskPrice(double value) {
        bitField0_ |= 0x00200000;
        weightedAvgAskPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearWeightedAvgAskPrice() {
        bitField0_ = (bitField0_ & ~0x00200000);
        weightedAvgAskPrice_ = 0D;
        onChanged();
        return this;
      }

      // optional double weightedAvgBidPrice = 23;
      private double weightedAvgBidPrice_ ;
      public boolean hasWeightedAvgBidPrice() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public double getWeightedAvgBidPrice() {
        return weightedAvgBidPrice_;
      }
      /**
       * Sets bit 0x400000, so the value is written under tag 185.
       */
      public Builder setWeightedAvgBidPrice(double value) {
        bitField0_ |= 0x00400000;
        weightedAvgBidPrice_ = value;
        onChanged();
        return this;
      }
      public Builder clearWeightedAvgBidPrice() {
        bitField0_ = (bitField0_ & ~0x00400000);
        weightedAvgBidPrice_ = 0D;
        onChanged();
        return this;
      }

      // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book bidBook = 24;
      private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> bidBook_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write. If this builder does not yet own the list, whether the shared empty one or
       * one shared with a built or merged record, it copies it into a new ArrayList and sets the
       * ownership bit. This must run before every in-place change in list mode.
       */
      private void ensureBidBookIsMutable() {
        if (!((bitField0_ & 0x00800000) == 0x00800000)) {
          bidBook_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book>(bidBook_);
          bitField0_ |= 0x00800000;
         }
      }

      /**
       * Non-null once builder mode is on. From then on bidBook_ is null and the list methods go
       * through this object.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> bidBookBuilder_;

      /**
       * Read-only view in list mode, so callers cannot get around the ownership bit by editing the
       * returned list.
       */
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> getBidBookList() {
        if (bidBookBuilder_ == null) {
          return java.util.Collections.unmodifiableList(bidBook_);
        } else {
          return bidBookBuilder_.getMessageList();
        }
      }
      public int getBidBookCount() {
        if (bidBookBuilder_ == null) {
          return bidBook_.size();
        } else {
          return bidBookBuilder_.getCount();
        }
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getBidBook(int index) {
        if (bidBookBuilder_ == null) {
          return bidBook_.get(index);
        } else {
          return bidBookBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the element at index, which must already exist. In list mode the null check is
       * done here, and in builder mode it is left to the field builder.
       */
      public Builder setBidBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (bidBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBidBookIsMutable();
          bidBook_.set(index, value);
          onChanged();
        } else {
          bidBookBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given Book.Builder now, so later edits to that builder do not reach this list.
       * Book has no required fields, so build does not fail here.
       */
      public Builder setBidBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (bidBookBuilder_ == null) {
          ensureBidBookIsMutable();
          bidBook_.set(index, builderForValue.build());
          onChanged();
        } else {
          bidBookBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addBidBook(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (bidBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBidBookIsMutable();
          bidBook_.add(value);
          onChanged();
        } else {
          bidBookBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later elements up: adding X at 1 to [A, B] gives [A, X, B].
       * index may equal the current count, which appends.
       */
      public Builder addBidBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (bidBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureBidBookIsMutable();
          bidBook_.add(index, value);
          onChanged();
        } else {
          bidBookBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addBidBook(
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (bidBookBuilder_ == null) {
          ensureBidBookIsMutable();
          bidBook_.add(builderForValue.build());
          onChanged();
        } else {
          bidBookBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addBidBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (bidBookBuilder_ == null) {
          ensureBidBookIsMutable();
          bidBook_.add(index, builderForValue.build());
          onChanged();
        } else {
          bidBookBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Takes ownership, then appends every element of values in iteration order.
       */
      public Builder addAllBidBook(
          java.lang.Iterable<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> values) {
        if (bidBookBuilder_ == null) {
          ensureBidBookIsMutable();
          super.addAll(values, bidBook_);
          onChanged();
        } else {
          bidBookBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * List mode drops the owned list for the shared empty one and clears ownership, so nothing
       * is copied.
       */
      public Builder clearBidBook() {
        if (bidBookBuilder_ == null) {
          bidBook_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
          onChanged();
        } else {
          bidBookBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the element at index and shifts later ones down. An index outside the list throws.
       */
      public Builder removeBidBook(int index) {
        if (bidBookBuilder_ == null) {
          ensureBidBookIsMutable();
          bidBook_.remove(index);
          onChanged();
        } else {
          bidBookBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches the field to builder mode if it is not there yet and returns a live builder for
       * the element. Changes to it appear in the next build.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder getBidBookBuilder(
          int index) {
        return getBidBookFieldBuilder().getBuilder(index);
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getBidBookOrBuilder(
          int index) {
        if (bidBookBuilder_ == null) {
          return bidBook_.get(index);  } else {
          return bidBookBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
           getBidBookOrBuilderList() {
        if (bidBookBuilder_ != null) {
          return bidBookBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(bidBook_);
        }
      }
      /**
       * Appends an empty Book in builder mode and returns its builder for filling in.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder addBidBookBuilder() {
        return getBidBookFieldBuilder().addBuilder(
            com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance());
      }
      /**
       * Like the method above, but inserts the empty Book at index instead of appending.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder addBidBookBuilder(
          int index) {
        return getBidBookFieldBuilder().addBuilder(
            index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance());
      }
      /**
       * Live list of element builders. Requesting it switches the field to builder mode.
       */
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder> 
           getBidBookBuilderList() {
        return getBidBookFieldBuilder().getBuilderList();
      }
      /**
       * Creates the RepeatedFieldBuilder once and hands it the current list together with whether
       * this builder owns it. The field builder then knows whether it must copy before changing
       * the list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
          getBidBookFieldBuilder() {
        if (bidBookBuilder_ == null) {
          bidBookBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder>(
                  bidBook_,
                  ((bitField0_ & 0x00800000) == 0x00800000),
                  getParentForChildren(),
                  isClean());
          // After the handover bidBook_ is null, and only the builder-mode branches touch this
          // field until mergeFrom drops the field builder again.
          bidBook_ = null;
        }
        return bidBookBuilder_;
      }

      // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2.Book askBook = 25;
      private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> askBook_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the ask list, guarded by bit 0x01000000.
       */
      private void ensureAskBookIsMutable() {
        if (!((bitField0_ & 0x01000000) == 0x01000000)) {
          askBook_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book>(askBook_);
          bitField0_ |= 0x01000000;
         }
      }

      /**
       * Builder-mode holder for askBook. While it is non-null, askBook_ is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> askBookBuilder_;

      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> getAskBookList() {
        if (askBookBuilder_ == null) {
          return java.util.Collections.unmodifiableList(askBook_);
        } else {
          return askBookBuilder_.getMessageList();
        }
      }
      public int getAskBookCount() {
        if (askBookBuilder_ == null) {
          return askBook_.size();
        } else {
          return askBookBuilder_.getCount();
        }
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book getAskBook(int index) {
        if (askBookBuilder_ == null) {
          return askBook_.get(index);
        } else {
          return askBookBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces an existing ask entry, with the null check done here only in list mode.
       */
      public Builder setAskBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (askBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAskBookIsMutable();
          askBook_.set(index, value);
          onChanged();
        } else {
          askBookBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setAskBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (askBookBuilder_ == null) {
          ensureAskBookIsMutable();
          askBook_.set(index, builderForValue.build());
          onChanged();
        } else {
          askBookBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends one ask entry after taking ownership of the list.
       */
      public Builder addAskBook(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (askBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAskBookIsMutable();
          askBook_.add(value);
          onChanged();
        } else {
          askBookBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addAskBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book value) {
        if (askBookBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAskBookIsMutable();
          askBook_.add(index, value);
          onChanged();
        } else {
          askBookBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addAskBook(
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (askBookBuilder_ == null) {
          ensureAskBookIsMutable();
          askBook_.add(builderForValue.build());
          onChanged();
        } else {
          askBookBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addAskBook(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder builderForValue) {
        if (askBookBuilder_ == null) {
          ensureAskBookIsMutable();
          askBook_.add(index, builderForValue.build());
          onChanged();
        } else {
          askBookBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Takes ownership of the ask list, then appends every element of values in order.
       */
      public Builder addAllAskBook(
          java.lang.Iterable<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book> values) {
        if (askBookBuilder_ == null) {
          ensureAskBookIsMutable();
          super.addAll(values, askBook_);
          onChanged();
        } else {
          askBookBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In builder mode the field builder is emptied but kept, so the field stays in builder mode.
       */
      public Builder clearAskBook() {
        if (askBookBuilder_ == null) {
          askBook_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x01000000);
          onChanged();
        } else {
          askBookBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the ask entry at index and shifts later ones down.
       */
      public Builder removeAskBook(int index) {
        if (askBookBuilder_ == null) {
          ensureAskBookIsMutable();
          askBook_.remove(index);
          onChanged();
        } else {
          askBookBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches askBook to builder mode if needed and returns a live builder for that entry.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder getAskBookBuilder(
          int index) {
        return getAskBookFieldBuilder().getBuilder(index);
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder getAskBookOrBuilder(
          int index) {
        if (askBookBuilder_ == null) {
          return askBook_.get(index);  } else {
          return askBookBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
           getAskBookOrBuilderList() {
        if (askBookBuilder_ != null) {
          return askBookBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(askBook_);
        }
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder addAskBookBuilder() {
        return getAskBookFieldBuilder().addBuilder(
            com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance());
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder addAskBookBuilder(
          int index) {
        return getAskBookFieldBuilder().addBuilder(
            index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.getDefaultInstance());
      }
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder> 
           getAskBookBuilderList() {
        return getAskBookFieldBuilder().getBuilderList();
      }
      /**
       * Creates the ask field builder once from the current list and its ownership bit, then nulls
       * askBook_.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder> 
          getAskBookFieldBuilder() {
        if (askBookBuilder_ == null) {
          askBookBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Book.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.BookOrBuilder>(
                  askBook_,
                  ((bitField0_ & 0x01000000) == 0x01000000),
                  getParentForChildren(),
                  isClean());
          askBook_ = null;
        }
        return askBookBuilder_;
      }
    }

    static {
      // Default record: bits all clear and ticker empty, so this instance reports isInitialized
      // false.
      defaultInstance = new TickRTSnapshotL2(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the list wrapper, implemented by the message and its Builder.
   */
  public interface TickRTSnapshotL2ListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2 tickRTSnapshotL2 = 1;
    java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> 
        getTickRTSnapshotL2List();
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 getTickRTSnapshotL2(int index);
    int getTickRTSnapshotL2Count();
    java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder> 
        getTickRTSnapshotL2OrBuilderList();
    com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder getTickRTSnapshotL2OrBuilder(
        int index);
  }
  /**
   * Wrapper message whose only field is a repeated list of records. Its isInitialized requires
   * every record to have its ticker.
   */
  public static final class TickRTSnapshotL2List extends
      com.google.protobuf.GeneratedMessage
      implements TickRTSnapshotL2ListOrBuilder {
    // Use TickRTSnapshotL2List.newBuilder() to construct.
    private TickRTSnapshotL2List(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private TickRTSnapshotL2List(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final TickRTSnapshotL2List defaultInstance;
    public static TickRTSnapshotL2List getDefaultInstance() {
      return defaultInstance;
    }

    public TickRTSnapshotL2List getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as the record's constructor, with a single list field to fill.
     */
    private TickRTSnapshotL2List(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      // Bit 0x1 marks that tickRTSnapshotL2_ has been replaced by a fresh ArrayList.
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
            // 10 is field 1 times 8 plus 2: one record as a length-prefixed nested message, and
            // each occurrence appends one.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                tickRTSnapshotL2_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2>();
                mutable_bitField0_ |= 0x00000001;
              }
              // Nested records are parsed without their own required-field check. That check
              // reaches every record through isInitialized when a top-level parseFrom finishes.
              tickRTSnapshotL2_.add(input.readMessage(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.PARSER, extensionRegistry));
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
        // Freezes the list on success and on failure alike, so even a partial result is read-only.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          tickRTSnapshotL2_ = java.util.Collections.unmodifiableList(tickRTSnapshotL2_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.Builder.class);
    }

    public static com.google.protobuf.Parser<TickRTSnapshotL2List> PARSER =
        new com.google.protobuf.AbstractParser<TickRTSnapshotL2List>() {
      public TickRTSnapshotL2List parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new TickRTSnapshotL2List(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TickRTSnapshotL2List> getParserForType() {
      return PARSER;
    }

    // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2 tickRTSnapshotL2 = 1;
    public static final int TICKRTSNAPSHOTL2_FIELD_NUMBER = 1;
    /**
     * Records in wire order. After construction the list is read-only or the shared empty list.
     */
    private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> tickRTSnapshotL2_;
    public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> getTickRTSnapshotL2List() {
      return tickRTSnapshotL2_;
    }
    public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder> 
        getTickRTSnapshotL2OrBuilderList() {
      return tickRTSnapshotL2_;
    }
    public int getTickRTSnapshotL2Count() {
      return tickRTSnapshotL2_.size();
    }
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 getTickRTSnapshotL2(int index) {
      return tickRTSnapshotL2_.get(index);
    }
    public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder getTickRTSnapshotL2OrBuilder(
        int index) {
      return tickRTSnapshotL2_.get(index);
    }

    private void initFields() {
      tickRTSnapshotL2_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks each record's required ticker and caches the answer. Example: with three records
     * where the second lacks a ticker, the loop stops at index 1, caches 0 and returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getTickRTSnapshotL2Count(); i++) {
        if (!getTickRTSnapshotL2(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each record as its own field-1 entry, then the unknown fields. An empty list writes
     * only the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < tickRTSnapshotL2_.size(); i++) {
        output.writeMessage(1, tickRTSnapshotL2_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < tickRTSnapshotL2_.size(); i++) {
        // Each record costs 1 tag byte, its length as a varint and its own size: a 200-byte record
        // costs 1 + 2 + 200 = 203 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, tickRTSnapshotL2_.get(i));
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

    /**
     * Parses a whole buffer as a list. It fails if any record lacks a ticker.
     */
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a length prefix, then one list of records of that many bytes.
     */
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty list Builder. Building it succeeds, since an empty list passes isInitialized.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List prototype) {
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
     * Mutable list builder with the same two storage modes as the record's list fields. It holds
     * either a plain list guarded by ownership bit 0x1 or, once one is requested, a
     * RepeatedFieldBuilder of record builders.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2ListOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.class, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.Builder.class);
      }

      // Construct using com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getTickRTSnapshotL2FieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Empties the list in whichever mode is active. In list mode it also clears ownership, so
       * the next add allocates.
       */
      public Builder clear() {
        super.clear();
        if (tickRTSnapshotL2Builder_ == null) {
          tickRTSnapshotL2_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          tickRTSnapshotL2Builder_.clear();
        }
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor;
      }

      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List getDefaultInstanceForType() {
        return com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.getDefaultInstance();
      }

      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List build() {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the list to the new message. In list mode the owned list is frozen and ownership is
       * dropped, so later edits copy it.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List buildPartial() {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List result = new com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List(this);
        int from_bitField0_ = bitField0_;
        if (tickRTSnapshotL2Builder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            tickRTSnapshotL2_ = java.util.Collections.unmodifiableList(tickRTSnapshotL2_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.tickRTSnapshotL2_ = tickRTSnapshotL2_;
        } else {
          result.tickRTSnapshotL2_ = tickRTSnapshotL2Builder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List) {
          return mergeFrom((com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's records after this builder's. When this side is empty, other's read-only
       * list is shared rather than copied.
       */
      public Builder mergeFrom(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List other) {
        if (other == com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List.getDefaultInstance()) return this;
        if (tickRTSnapshotL2Builder_ == null) {
          if (!other.tickRTSnapshotL2_.isEmpty()) {
            if (tickRTSnapshotL2_.isEmpty()) {
              tickRTSnapshotL2_ = other.tickRTSnapshotL2_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureTickRTSnapshotL2IsMutable();
              tickRTSnapshotL2_.addAll(other.tickRTSnapshotL2_);
            }
            onChanged();
          }
        } else {
          if (!other.tickRTSnapshotL2_.isEmpty()) {
            // An empty field builder is dropped so the incoming list can be shared without
            // copying.
            if (tickRTSnapshotL2Builder_.isEmpty()) {
              tickRTSnapshotL2Builder_.dispose();
              tickRTSnapshotL2Builder_ = null;
              tickRTSnapshotL2_ = other.tickRTSnapshotL2_;
              bitField0_ = (bitField0_ & ~0x00000001);
              tickRTSnapshotL2Builder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getTickRTSnapshotL2FieldBuilder() : null;
            } else {
              tickRTSnapshotL2Builder_.addAllMessages(other.tickRTSnapshotL2_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Runs the required-field check on every record, nested builders included, on each call and
       * without caching.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getTickRTSnapshotL2Count(); i++) {
          if (!getTickRTSnapshotL2(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a list from the stream and merges it in. On failure, the partial list is merged
       * before the exception propagates.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2List) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // repeated .com.calnetor.bdb.rrp.common.pb.TickRTSnapshotL2 tickRTSnapshotL2 = 1;
      private java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> tickRTSnapshotL2_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard. It copies the list into a new ArrayList the first time this builder
       * changes it.
       */
      private void ensureTickRTSnapshotL2IsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          tickRTSnapshotL2_ = new java.util.ArrayList<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2>(tickRTSnapshotL2_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Builder-mode holder. While it is non-null, tickRTSnapshotL2_ is null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder> tickRTSnapshotL2Builder_;

      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> getTickRTSnapshotL2List() {
        if (tickRTSnapshotL2Builder_ == null) {
          return java.util.Collections.unmodifiableList(tickRTSnapshotL2_);
        } else {
          return tickRTSnapshotL2Builder_.getMessageList();
        }
      }
      public int getTickRTSnapshotL2Count() {
        if (tickRTSnapshotL2Builder_ == null) {
          return tickRTSnapshotL2_.size();
        } else {
          return tickRTSnapshotL2Builder_.getCount();
        }
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 getTickRTSnapshotL2(int index) {
        if (tickRTSnapshotL2Builder_ == null) {
          return tickRTSnapshotL2_.get(index);
        } else {
          return tickRTSnapshotL2Builder_.getMessage(index);
        }
      }
      /**
       * Replaces the record at an existing index, with the null check done here only in list mode.
       */
      public Builder setTickRTSnapshotL2(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 value) {
        if (tickRTSnapshotL2Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.set(index, value);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * build() here throws if the given record builder has no ticker, and the list's contents
       * stay unchanged.
       */
      public Builder setTickRTSnapshotL2(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder builderForValue) {
        if (tickRTSnapshotL2Builder_ == null) {
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.set(index, builderForValue.build());
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends a finished record after taking ownership of the list.
       */
      public Builder addTickRTSnapshotL2(com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 value) {
        if (tickRTSnapshotL2Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.add(value);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.addMessage(value);
        }
        return this;
      }
      public Builder addTickRTSnapshotL2(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2 value) {
        if (tickRTSnapshotL2Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.add(index, value);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the record first, so a record builder without a ticker makes this throw and nothing
       * is appended.
       */
      public Builder addTickRTSnapshotL2(
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder builderForValue) {
        if (tickRTSnapshotL2Builder_ == null) {
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.add(builderForValue.build());
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTickRTSnapshotL2(
          int index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder builderForValue) {
        if (tickRTSnapshotL2Builder_ == null) {
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.add(index, builderForValue.build());
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Takes ownership, then appends every record in values in iteration order.
       */
      public Builder addAllTickRTSnapshotL2(
          java.lang.Iterable<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2> values) {
        if (tickRTSnapshotL2Builder_ == null) {
          ensureTickRTSnapshotL2IsMutable();
          super.addAll(values, tickRTSnapshotL2_);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * List mode swaps in the shared empty list and clears ownership. Builder mode empties the
       * field builder.
       */
      public Builder clearTickRTSnapshotL2() {
        if (tickRTSnapshotL2Builder_ == null) {
          tickRTSnapshotL2_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.clear();
        }
        return this;
      }
      /**
       * Removes the record at index and shifts later ones down.
       */
      public Builder removeTickRTSnapshotL2(int index) {
        if (tickRTSnapshotL2Builder_ == null) {
          ensureTickRTSnapshotL2IsMutable();
          tickRTSnapshotL2_.remove(index);
          onChanged();
        } else {
          tickRTSnapshotL2Builder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to builder mode if needed and returns a live builder for the record at index.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder getTickRTSnapshotL2Builder(
          int index) {
        return getTickRTSnapshotL2FieldBuilder().getBuilder(index);
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder getTickRTSnapshotL2OrBuilder(
          int index) {
        if (tickRTSnapshotL2Builder_ == null) {
          return tickRTSnapshotL2_.get(index);  } else {
          return tickRTSnapshotL2Builder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder> 
           getTickRTSnapshotL2OrBuilderList() {
        if (tickRTSnapshotL2Builder_ != null) {
          return tickRTSnapshotL2Builder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(tickRTSnapshotL2_);
        }
      }
      /**
       * Appends a default record builder. It has no ticker yet, so build() on this list fails
       * until one is set on it.
       */
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder addTickRTSnapshotL2Builder() {
        return getTickRTSnapshotL2FieldBuilder().addBuilder(
            com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.getDefaultInstance());
      }
      public com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder addTickRTSnapshotL2Builder(
          int index) {
        return getTickRTSnapshotL2FieldBuilder().addBuilder(
            index, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.getDefaultInstance());
      }
      public java.util.List<com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder> 
           getTickRTSnapshotL2BuilderList() {
        return getTickRTSnapshotL2FieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder once from the current list and its ownership bit, then nulls the
       * plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder> 
          getTickRTSnapshotL2FieldBuilder() {
        if (tickRTSnapshotL2Builder_ == null) {
          tickRTSnapshotL2Builder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2.Builder, com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotL2Proto.TickRTSnapshotL2OrBuilder>(
                  tickRTSnapshotL2_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          tickRTSnapshotL2_ = null;
        }
        return tickRTSnapshotL2Builder_;
      }
    }

    static {
      // Default list: it is empty, so it passes isInitialized.
      defaultInstance = new TickRTSnapshotL2List(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Descriptor and reflection table for each message type, all assigned by the static block below.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_fieldAccessorTable;

  /**
   * Descriptor for the whole schema, built from the serialized form in the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema descriptor split into several string literals, which the library reads one
    // char per byte. The message classes above look their types up by position in it.
    java.lang.String[] descriptorData = {
      "\n\032TickRTSnapshotL2List.proto\022\036com.calnet" +
      "or.bdb.rrp.common.pb\"\242\005\n\020TickRTSnapshotL2" +
      "\022\016\n\006ticker\030\001 \002(\t\022\022\n\nexchangeCD\030\002 \001(\t\022\021\n\t" +
      "timestamp\030\003 \001(\003\022\022\n\nclosePrice\030\004 \001(\001\022\022\n\nc" +
      "urrencyCD\030\005 \001(\t\022\021\n\ttradeDate\030\006 \001(\t\022\020\n\bda" +
      "taTime\030\007 \001(\t\022\021\n\thighPrice\030\010 \001(\001\022\014\n\004iopv\030" +
      "\t \001(\005\022\021\n\tlastPrice\030\n \001(\001\022\027\n\017localTimest" +
      "amep\030\013 \001(\003\022\020\n\blowPrice\030\014 \001(\001\022\021\n\topenPric" +
      "e\030\r \001(\001\022\026\n\016prevClosePrice\030\016 \001(\001\022\022\n\nsuspe" +
      "nsion\030\017 \001(\005\022\026\n\016totalAskVolume\030\020 \001(\003\022\026\n\016t" +
      "otalBidVolume\030\021 \001(\003\022\023\n\013tradeNumber\030\022 \001(\005",
      "\022\021\n\tutcOffset\030\023 \001(\t\022\023\n\013marketValue\030\024 \001(\001" +
      "\022\016\n\006volume\030\025 \001(\003\022\033\n\023weightedAvgAskPrice\030" +
      "\026 \001(\001\022\033\n\023weightedAvgBidPrice\030\027 \001(\001\022F\n\007bid" +
      "Book\030\030 \003(\01325.com.calnetor.bdb.rrp.common." +
      "pb.TickRTSnapshotL2.Book\022F\n\007askBook\030\031 \003(\013" +
      "25.com.calnetor.bdb.rrp.common.pb.TickRTS" +
      "napshotL2.Book\032%\n\004Book\022\r\n\005price\030\001 \001(\001\022\016\n" +
      "\006volume\030\002 \001(\003\"b\n\024TickRTSnapshotL2List\022J\n" +
      "\020tickRTSnapshotL2\030\001 \003(\01320.com.calnetor.bd" +
      "b.rrp.common.pb.TickRTSnapshotL2B<\n#com." +
      "calnetor.bdb.rrp.common.pb.beanB\025TickRTSn",
      "apshotL2Proto"
    };
    // Callback the library calls with the finished descriptor. It only stores that descriptor.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Returns null because there are no extensions to register.
          return null;
        }
      };
    // Builds and validates the descriptor. The empty array means this schema depends on no other
    // schema files.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    // Top-level position 1 is taken as the list wrapper and position 0 as the record. These
    // indexes must follow the order in the serialized data.
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // One camel-case name for the single list field. The reflection table joins it with prefixes
    // such as get and set to find the accessor methods.
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2List_descriptor,
        new java.lang.String[] { "TickRTSnapshotL2", });
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Twenty-five names, one per field in field-number order. Each must match a method stem above:
    // Ticker finds getTicker and hasTicker, and LocalTimestamep must keep the spelling its methods
    // use.
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor,
        new java.lang.String[] { "Ticker", "ExchangeCD", "Timestamp", "ClosePrice", "CurrencyCD", "TradeDate", "DataTime", "HighPrice", "Iopv", "LastPrice", "LocalTimestamep", "LowPrice", "OpenPrice", "PrevClosePrice", "Suspension", "TotalAskVolume", "TotalBidVolume", "TradeNumber", "UtcOffset", "MarketValue", "Volume", "WeightedAvgAskPrice", "WeightedAvgBidPrice", "BidBook", "AskBook", });
    // Book is the first type nested inside the record, so its descriptor comes from the record's
    // nested types rather than the file's top-level list.
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor =
      internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_descriptor.getNestedTypes().get(0);
    // Price and Volume resolve to Book's getPrice, hasPrice, getVolume and the matching Builder
    // methods.
    internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_TickRTSnapshotL2_Book_descriptor,
        new java.lang.String[] { "Price", "Volume", });
  }
}

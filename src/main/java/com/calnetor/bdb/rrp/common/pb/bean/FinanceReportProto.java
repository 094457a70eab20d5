/*
 * Holds the in-memory form and binary encoding of a three-level report: a FinanceReport carries
 * two optional strings and a list of Category messages, each Category carries an optional name and
 * a list of Item messages, and each Item carries an optional name and a double value. Each message
 * type has an immutable class that parses itself from a CodedInputStream, answers reads and writes
 * itself back, plus a Builder that assembles or merges values until build freezes them into a new
 * message. Presence of each scalar field is tracked in a private bit mask rather than by null. The
 * only completeness rule is that every Item has its value set, and build and parseFrom check it
 * through the nested isInitialized calls. The static block at the end builds the descriptors and
 * accessor tables that every getDescriptor and internalGetFieldAccessorTable call returns.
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

/**
 * Container with no state of its own: the three message classes, their builders and read-only
 * interfaces are nested inside it, and its static fields hold the descriptors they share.
 */
public final class FinanceReportProto {
  /**
   * The only constructor is private and never called here, so the class is used purely through its
   * static members and nested types.
   */
  private FinanceReportProto() {}
  /**
   * Has an empty body, so the registry passed in is left exactly as it was; callers may pass any
   * registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by FinanceReport and FinanceReport.Builder, so code that only reads a
   * report can accept either a finished message or one still being assembled.
   */
  public interface FinanceReportOrBuilder
      extends MessageOrBuilder {
    boolean hasReportType();
    String getReportType();
    ByteString getReportTypeBytes();
    boolean hasEndDate();
    String getEndDate();
    ByteString getEndDateBytes();
    List<FinanceReport.Category> getCategoryList();
    FinanceReport.Category getCategory(int index);
    int getCategoryCount();
    List<? extends FinanceReport.CategoryOrBuilder> getCategoryOrBuilderList();
    FinanceReport.CategoryOrBuilder getCategoryOrBuilder(
        int index);
  }
  /**
   * Immutable report message: created by the parser constructor, by Builder.buildPartial or once
   * as the default instance, and never changed afterwards except for the internal string/byte
   * caches and memoized results.
   */
  public static final class FinanceReport extends
      GeneratedMessage
      implements FinanceReportOrBuilder {
    /**
     * Assigned once in the static block below with every field empty; getDefaultInstance returns
     * it and the builders' mergeFrom compares against it by identity to skip merging an empty
     * report.
     */
    private static final FinanceReport defaultInstance;
    /**
     * Every static parseFrom and parseDelimitedFrom goes through this parser, which builds the
     * message with the stream constructor below. The library's AbstractParser.parseFrom
     * additionally checks isInitialized and throws when any nested Item lacks its value, while
     * parsePartialFrom returns the message without that check.
     */
    public static Parser<FinanceReport> PARSER = new AbstractParser<FinanceReport>() {
      public FinanceReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new FinanceReport(input, extensionRegistry);
      }
    };
    /**
     * Presence mask for the scalar fields: bit 1 marks reportType as set and bit 2 marks endDate
     * as set. The category list has no bit here; an empty list means no categories.
     */
    private int bitField0_;
    public static final int REPORTTYPE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString: the parser stores raw bytes, the builder may store a
     * String, and the getters below swap one form for the other on demand.
     */
    private Object reportType_;
    public static final int ENDDATE_FIELD_NUMBER = 2;
    private Object endDate_;
    public static final int CATEGORY_FIELD_NUMBER = 3;
    /**
     * List of categories in wire order; after construction it is either an empty list from
     * initFields or the list the parser or builder handed over.
     */
    private List<Category> category_;
    /**
     * Fields whose tags this class does not recognise are kept here during parsing and written
     * back by writeTo, so unknown data survives a parse and re-serialize cycle.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * Cached answer of isInitialized: -1 means not yet computed, 0 means incomplete and 1 means
     * complete. Caching is valid because the message cannot change after construction.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte size from getSerializedSize, with -1 meaning not yet computed.
     */
    private int memoizedSerializedSize;
    private static final long serialVersionUID = 0L;
    public Parser<FinanceReport> getParserForType() {
        return PARSER;
    }

    /**
     * Used by Builder.buildPartial, which assigns the field values directly after this constructor
     * returns; unknown fields are taken from the builder.
     */
    private FinanceReport(GeneratedMessage.Builder<?> builder) {
      super(builder);
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the default instance; the fields stay unset until
     * that block calls initFields.
     */
    private FinanceReport(boolean noInit) {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }
    public static FinanceReport getDefaultInstance() {
      return defaultInstance;
    }
    public FinanceReport getDefaultInstanceForType() {
      return defaultInstance;
    }
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    /**
     * Reads one encoded FinanceReport field by field until the end of input. Fields may appear in
     * any order and may repeat: a later reportType or endDate replaces an earlier one, while each
     * category entry appends to the list.
     */
    private FinanceReport(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      // Sets the empty defaults first, so fields absent from the input read as empty rather than
      // null.
      initFields();
      // Local flag word; bit 4 records that category_ was replaced by a fresh ArrayList during
      // this parse and must be frozen in the finally block.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number << 3 | type; readTag returns 0
          // when the input, or the current length limit of an enclosing message, is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
                done = true;
                break;
            default:
                // Stores the unrecognised field in the unknown-field builder; a false result, as
                // for an end-group tag, stops the loop.
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
            // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10. The raw
            // bytes are kept and only decoded to UTF-8 when getReportType is first called.
            case 10:
                ByteString bs = input.readBytes();
                bitField0_ |= 1;
                reportType_ = bs;
                break;
            // Tag 18 is field 2, length-delimited: 2 << 3 | 2 = 18.
            case 18:
                bs = input.readBytes();
                bitField0_ |= 2;
                endDate_ = bs;
                break;
            // Tag 26 is field 3, length-delimited: 3 << 3 | 2 = 26. Each occurrence carries one
            // Category; the list is allocated on the first one so a report with no categories
            // keeps the shared empty list.
            case 26:
                if ((mutable_bitField0_ & 4) != 4) {
                  category_ = new ArrayList<>();
                  mutable_bitField0_ |= 4;
                }
                // readMessage reads the length prefix, limits the stream to that many bytes and
                // runs Category.PARSER inside that limit, so a nested message cannot read past its
                // own end.
                category_.add(input.readMessage(Category.PARSER, extensionRegistry));
                break;
          }
        }
      }
      catch (InvalidProtocolBufferException e) {
        // Attaches this half-built report to the exception, so Builder.mergeFrom can still merge
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException with the partial
        // message attached, so callers see one exception type.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally {
        // Runs on success and on failure alike: the category list is wrapped read-only only when
        // this parse allocated it, otherwise it is still the empty list from initFields.
        if ((mutable_bitField0_ & 4) == 4)
          category_ = Collections.unmodifiableList(category_);
        // Replaces the field with the collected unknown fields; even on failure the partial
        // message gets a complete set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Returns the descriptor assigned in the outer static block, which describes this message's
     * fields for reflection.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor;
    }
    /**
     * Links the descriptor's fields to this class's accessor methods;
     * ensureFieldAccessorsInitialized does the lookup on first use and the table is reused
     * afterwards.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_fieldAccessorTable.ensureFieldAccessorsInitialized(FinanceReport.class, FinanceReport.Builder.class);
    }
    public boolean hasReportType() {
      return (bitField0_ & 1) == 1;
    }
    /**
     * Decodes the stored bytes on demand. If they are valid UTF-8 the decoded String replaces the
     * bytes so later calls return it directly; if not, the bytes stay stored and each call decodes
     * again, with invalid sequences turned into replacement characters while the original bytes
     * are kept for writing.
     */
    public String getReportType() {
      Object ref = reportType_;
      if (ref instanceof String) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8())
        reportType_ = s;
      return s;
    }
    /**
     * Reverse of getReportType: a stored String is encoded to UTF-8 and the bytes are cached in
     * place of the String. writeTo and getSerializedSize use this form, so after a first
     * serialization the field holds bytes.
     */
    public ByteString getReportTypeBytes() {
      Object ref = reportType_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        reportType_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }
    /**
     * True only when bit 2 was set by parsing or by the builder; an explicitly set empty endDate
     * still counts as present.
     */
    public boolean hasEndDate() {
      return (bitField0_ & 2) == 2;
    }

    /**
     * Same lazy decoding as getReportType, applied to endDate_.
     */
    public String getEndDate() {
      Object ref = endDate_;
      if (ref instanceof String) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8())
        endDate_ = s;
      return s;
    }

    /**
     * Same caching as getReportTypeBytes, applied to endDate_.
     */
    public ByteString getEndDateBytes() {
      Object ref = endDate_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        endDate_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }
    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<Category> getCategoryList() {
      return category_;
    }
    /**
     * Returns the same list as getCategoryList; the wildcard type lets it serve the interface's
     * read-only view.
     */
    public List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
      return category_;
    }
    /**
     * Size of the stored list; zero when no categories were parsed or added.
     */
    public int getCategoryCount() {
      return category_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCategoryCount() - 1, as
     * List.get does.
     */
    public Category getCategory(int index) {
      return category_.get(index);
    }
    public CategoryOrBuilder getCategoryOrBuilder(int index) {
      return category_.get(index);
    }

    /**
     * Gives every field its empty value so no getter can return null: the two strings start empty
     * and the list starts as the shared immutable empty list.
     */
    private void initFields() {
      reportType_ = "";
      endDate_ = "";
      category_ = Collections.emptyList();
    }
    /**
     * A report is complete only when every Category is complete, which in turn needs every Item to
     * have its value. Example: one category holding two items, the second without a value, makes
     * the inner check fail, so 0 is cached and false returned.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1)
        return isInitialized == 1;
      for (int i = 0; i < getCategoryCount(); i++)
        if (!getCategory(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Called only for its side effect: it fills the memoized sizes of this report and, through
      // computeMessageSize, of each nested message, which writeMessage then reads for the length
      // prefixes instead of recomputing them.
      getSerializedSize();
      // Fields are written in ascending field-number order and only when their presence bit is
      // set, so an unset field costs no bytes.
      if ((bitField0_ & 1) == 1)
        output.writeBytes(1, getReportTypeBytes());
      if ((bitField0_ & 2) == 2)
        output.writeBytes(2, getEndDateBytes());
      // Each category becomes its own field-3 record with a length prefix, in list order, which
      // the parser's tag-26 case reads back one at a time.
      for (int i = 0; i < category_.size(); i++)
        output.writeMessage(3, category_.get(i));

      // Unknown fields go last, after the known fields, so a parsed report re-serializes with its
      // unrecognised data kept.
      getUnknownFields().writeTo(output);
    }
    /**
     * Adds up the encoded size of every present field and caches it. Example: only reportType set
     * to a two-byte string gives one tag byte + one length byte + 2 data bytes = 4, and 4 is
     * stored for later calls.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((bitField0_ & 1) == 1)
        size += CodedOutputStream.computeBytesSize(1, getReportTypeBytes());
      if ((bitField0_ & 2) == 2)
        size += CodedOutputStream.computeBytesSize(2, getEndDateBytes());
      // computeMessageSize counts the tag, the varint length prefix and the nested message's own
      // size, which the nested getSerializedSize also memoizes.
      for (int i = 0; i < category_.size(); i++)
        size += CodedOutputStream.computeMessageSize(3, category_.get(i));

      // Unknown fields are included so the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    /**
     * Java serialization hands the object to the library's writeReplace, which substitutes a
     * serialized form built from the message bytes.
     */
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All parseFrom overloads delegate to PARSER and differ only in input type and in whether an
     * extension registry is passed; each rejects a report with an incomplete Item.
     */
    public static FinanceReport parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FinanceReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FinanceReport parseFrom(byte data[])
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FinanceReport parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FinanceReport parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static FinanceReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read back one after another from one stream; the library returns null when the stream is
     * already at its end.
     */
    public static FinanceReport parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FinanceReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller owns, up to the end of its input or its current
     * limit.
     */
    public static FinanceReport parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static FinanceReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty builder; FinanceReport.Builder.create is the only way code here
     * constructs one without a parent.
     */
    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Copies the prototype's set fields into a fresh builder through mergeFrom; the category list
     * is shared until the builder first changes it.
     */
    public static Builder newBuilder(FinanceReport prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Equivalent to newBuilder(this), so the result starts as a copy of this report.
     */
    public Builder toBuilder() {
      return newBuilder(this);
    }
    /**
     * Called by the library when this report is edited as a nested field of another builder; the
     * parent is notified through onChanged when this builder changes.
     */
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    static  {
      // Builds the default instance once at class initialization; initFields has to run because
      // the noInit constructor leaves the fields unset.
      defaultInstance = new FinanceReport(true);
      defaultInstance.initFields();
    }

    /**
     * Immutable category message holding an optional name and a list of items; it follows the same
     * lifecycle and caching rules as FinanceReport.
     */
    public static final class Category extends
        GeneratedMessage
        implements CategoryOrBuilder {
      /**
       * Empty category returned by getDefaultInstance and used by Category.Builder.mergeFrom to
       * skip empty input.
       */
      private static final Category defaultInstance;
      /**
       * Category parser; FinanceReport's tag-26 case calls it through readMessage for each nested
       * category.
       */
      public static Parser<Category> PARSER = new AbstractParser<Category>() {
        public Category parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Category(input, extensionRegistry);
        }
      };
      /**
       * Presence mask with one bit in use: bit 1 marks categoryName as set.
       */
      private int bitField0_;
      public static final int CATEGORYNAME_FIELD_NUMBER = 1;
      /**
       * Holds a String or a ByteString, converted on demand as in FinanceReport.
       */
      private Object categoryName_;
      public static final int ITEM_FIELD_NUMBER = 2;
      /**
       * Items in wire order; empty list when none were parsed or added.
       */
      private List<Item> item_;
      private final UnknownFieldSet unknownFields;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;
      public Parser<Category> getParserForType() {
        return PARSER;
      }

      /**
       * Used by Category.Builder.buildPartial, which fills the fields after this constructor
       * returns.
       */
      private Category(GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
      }

      /**
       * Used only by the static block to create the default instance.
       */
      private Category(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
      }
      public static Category getDefaultInstance() {
        return defaultInstance;
      }
      public Category getDefaultInstanceForType() {
        return defaultInstance;
      }
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }
      /**
       * Reads one category until the end of its length-limited input; a repeated name tag
       * overwrites the earlier value while each item tag appends.
       */
      private Category(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Bit 2 records that item_ was replaced by a fresh ArrayList during this parse.
        int mutable_bitField0_ = 0;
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
              default:
                  if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
              // Tag 10 is field 1, length-delimited; the name bytes are stored undecoded.
              case 10:
                  ByteString bs = input.readBytes();
                  bitField0_ |= 1;
                  categoryName_ = bs;
                  break;
              // Tag 18 is field 2, length-delimited: each occurrence holds one Item, and the list
              // is allocated on the first.
              case 18:
                  if ((mutable_bitField0_ & 2) != 2) {
                    item_ = new ArrayList<>();
                    mutable_bitField0_ |= 2;
                  }
                  // Each item is parsed by Item.PARSER inside the length limit that readMessage
                  // sets.
                  item_.add(input.readMessage(Item.PARSER, extensionRegistry));
                  break;
            }
          }
        }
        catch (InvalidProtocolBufferException e) {
          // The partial category is attached so a caller can recover what was read before the
          // error.
          throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
          // Freezes the item list only when this parse allocated it; otherwise it is still the
          // shared empty list.
          if ((mutable_bitField0_ & 2) == 2)
            item_ = Collections.unmodifiableList(item_);
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      /**
       * Descriptor for Category, taken in the outer static block as the first nested type of
       * FinanceReport.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor;
      }

      /**
       * Accessor table for reflective access to Category's fields, initialised on first use.
       */
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, Category.Builder.class);
      }
      public boolean hasCategoryName() {
        return (bitField0_ & 1) == 1;
      }
      /**
       * Lazy UTF-8 decoding with caching of the String when the bytes are valid, as in
       * FinanceReport.getReportType.
       */
      public String getCategoryName() {
        Object ref = categoryName_;
        if (ref instanceof String) {
          return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
          categoryName_ = s;
        return s;
      }
      /**
       * Encodes a stored String once and caches the bytes used by writeTo and getSerializedSize.
       */
      public ByteString getCategoryNameBytes() {
        Object ref = categoryName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          categoryName_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }
      /**
       * Returns the stored list itself, not a copy.
       */
      public List<Item> getItemList() {
        return item_;
      }
      public List<? extends ItemOrBuilder> getItemOrBuilderList() {
        return item_;
      }
      public int getItemCount() {
        return item_.size();
      }
      public Item getItem(int index) {
        return item_.get(index);
      }
      public ItemOrBuilder getItemOrBuilder(int index) {
        return item_.get(index);
      }
      /**
       * Empty defaults so the name reads as empty and the item list as empty instead of null.
       */
      private void initFields() {
        categoryName_ = "";
        item_ = Collections.emptyList();
      }
      /**
       * A category is complete only when each of its items has a value; an empty item list counts
       * as complete. The answer is cached in memoizedIsInitialized.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
          return isInitialized == 1;
        for (int i = 0; i < getItemCount(); i++)
          if (!getItem(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }

        memoizedIsInitialized = 1;
        return true;
      }
      /**
       * Writes field 1 when present, then one field-2 record per item in list order, then unknown
       * fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoized sizes of this category and its items so the length prefixes written
        // below do not need a second computation.
        getSerializedSize();
        if ((bitField0_ & 1) == 1)
          output.writeBytes(1, getCategoryNameBytes());
        for (int i = 0; i < item_.size(); i++)
          output.writeMessage(2, item_.get(i));

        getUnknownFields().writeTo(output);
      }
      /**
       * Example: name "Cost" (4 bytes) gives 1 + 1 + 4 = 6; one item whose own size is 15 adds 1
       * tag byte + 1 length byte + 15 = 17; the total 23 is cached.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
          return size;
        size = 0;
        if ((bitField0_ & 1) == 1)
          size += CodedOutputStream.computeBytesSize(1, getCategoryNameBytes());
        for (int i = 0; i < item_.size(); i++)
          size += CodedOutputStream.computeMessageSize(2, item_.get(i));

        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * Java serialization substitutes the library's byte-based form, as for FinanceReport.
       */
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }
      /**
       * Category can also be parsed on its own; each overload delegates to PARSER and rejects a
       * category containing an item without a value.
       */
      public static Category parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Category parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Category parseFrom(byte data[])
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Category parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Category parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Category parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes; the library returns null at a clean
       * end of stream.
       */
      public static Category parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static Category parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static Category parseFrom(CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Category parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Each Category builder is created through create(), newBuilderForType or the parent-aware
       * constructor.
       */
      public static Builder newBuilder() {
        return Builder.create();
      }
      public Builder newBuilderForType() {
        return newBuilder();
      }
      /**
       * Copies the prototype's set fields into a fresh builder; its item list is shared until the
       * builder edits it.
       */
      public static Builder newBuilder(Category prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() {
        return newBuilder(this);
      }
      /**
       * Used by the library when a category is edited in place as part of a FinanceReport.Builder,
       * so changes mark the parent as changed.
       */
      protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      static  {
        // Creates the empty default category at class initialization.
        defaultInstance = new Category(true);
        defaultInstance.initFields();
      }

      /**
       * Mutable builder for Category; it keeps items either in a plain list or, once nested
       * builders are requested, in a RepeatedFieldBuilder, and every item method branches on which
       * form is active.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Category.Builder>
          implements CategoryOrBuilder {
        /**
         * Bit 1 marks categoryName as set. Bit 2 is not a presence flag: it means item_ is an
         * ArrayList owned by this builder that may be changed in place, rather than a list shared
         * with a built or merged message.
         */
        private int bitField0_;
        private Object categoryName_;
        /**
         * Item list used while itemBuilder_ is null; it becomes null once getItemFieldBuilder
         * hands it over.
         */
        private List<Item> item_;
        /**
         * When non-null, this owns the items and item_ is no longer used; it lets callers edit
         * nested Item builders in place.
         */
        private RepeatedFieldBuilder<Item, Item.Builder, ItemOrBuilder> itemBuilder_;
        public static final Descriptors.Descriptor getDescriptor() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_fieldAccessorTable.ensureFieldAccessorsInitialized(Category.class, Category.Builder.class);
        }

        /**
         * Starts with an empty name and the shared empty item list, which ensureItemIsMutable
         * copies before the first change.
         */
        private Builder() {
          categoryName_ = "";
          item_ = Collections.emptyList();
          maybeForceBuilderInitialization();
        }
        private Builder(GeneratedMessage.BuilderParent parent) {
          super(parent);
          categoryName_ = "";
          item_ = Collections.emptyList();
          maybeForceBuilderInitialization();
        }
        /**
         * When the library flag GeneratedMessage.alwaysUseFieldBuilders is set, switches to the
         * nested-builder form at once; otherwise the switch happens only when a nested builder is
         * first requested.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders)
            getItemFieldBuilder();
        }
        private static Builder create() {
          return new Builder();
        }
        /**
         * Resets the name and item list to empty and clears bits 1 and 2. -2 is ~1 and -3 is ~2,
         * so for example bitField0_ 3 becomes 3 & -2 = 2 and then 2 & -3 = 0.
         */
        public Builder clear() {
          super.clear();
          categoryName_ = "";
          bitField0_ &= -2;
          // With nested builders active, the RepeatedFieldBuilder empties itself and stays in
          // place, so the builder keeps using that form.
          if (itemBuilder_ == null) {
            item_ = Collections.emptyList();
            bitField0_ &= -3;
          } else {
            itemBuilder_.clear();
          }
          return this;
        }

        /**
         * Takes a snapshot with buildPartial and merges it into a new builder; buildPartial
         * freezes the item list, so both builders copy before their next item change and never
         * share a mutable list.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        public Descriptors.Descriptor getDescriptorForType() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor;
        }
        public Category getDefaultInstanceForType() {
          return Category.getDefaultInstance();
        }
        /**
         * Throws the library's uninitialized-message exception when any item lacks its value;
         * buildPartial skips that check.
         */
        public Category build() {
          Category result = buildPartial();
          if (!result.isInitialized())
            throw newUninitializedMessageException(result);
          else
            return result;
        }
        /**
         * Copies this builder's state into a new Category. Only presence bit 1 is carried over;
         * bit 2 describes list ownership inside the builder and has no meaning in the message.
         */
        public Category buildPartial() {
          Category result = new Category(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 1) == 1)
            to_bitField0_ |= 1;
          // The name is copied even when bit 1 is clear; it then holds the cleared or initial
          // empty value, which matches the default.
          result.categoryName_ = categoryName_;
          // Example: after two addItem calls bit 2 is set and item_ is an ArrayList; it is wrapped
          // read-only, given to the message and bit 2 cleared, so a third addItem copies both
          // items into a new list and the built category still holds two.
          if (itemBuilder_ == null) {
            if ((bitField0_ & 2) == 2) {
              item_ = Collections.unmodifiableList(item_);
              bitField0_ &= -3;
            }
            result.item_ = item_;
          } else {
            // In the nested-builder form each item builder is built and the library returns the
            // resulting list.
            result.item_ = itemBuilder_.build();
          }
          result.bitField0_ = to_bitField0_;
          // Library hook run once the result is assembled, telling the library the builder's state
          // has been handed out.
          onBuilt();
          return result;
        }
        /**
         * A Category argument takes the typed path below; any other message type goes to the
         * library's reflective merge, which works through the descriptors.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof Category)
            return mergeFrom((Category)other);
          else
            return super.mergeFrom(other);
        }
        /**
         * Set fields of the other category overwrite this builder's, while items are appended.
         * Example: this builder holds items [a] and the other holds [b, c]; the result is [a, b,
         * c] in that order.
         */
        public Builder mergeFrom(Category other) {
          // Identity check only: a different empty category does not return here, but merging it
          // changes nothing.
          if (other == Category.getDefaultInstance())
            return this;
          if (other.hasCategoryName()) {
            bitField0_ |= 1;
            categoryName_ = other.categoryName_;
            onChanged();
          }
          if (itemBuilder_ == null) {
            if (!other.item_.isEmpty()) {
              // When this builder has no items yet, it shares the other category's list instead of
              // copying it, and clears bit 2 so the next change copies first.
              if (item_.isEmpty()) {
                item_ = other.item_;
                bitField0_ &= -3;
              } else {
                // Copies into a private list first, if not already owned, so appending never
                // alters the other message's list.
                ensureItemIsMutable();
                item_.addAll(other.item_);
              }
              onChanged();
            }
          } else
          if (!other.item_.isEmpty())
            if (itemBuilder_.isEmpty()) {
              // An empty nested-builder form is discarded so the other's list can be shared; a new
              // RepeatedFieldBuilder is created only when the library flag requires it.
              itemBuilder_.dispose();
              itemBuilder_ = null;
              item_ = other.item_;
              bitField0_ &= -3;
              itemBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getItemFieldBuilder() : null;
            } else {
              itemBuilder_.addAllMessages(other.item_);
            }
          // Unknown fields of the other category are merged as well, so they survive a copy
          // through the builder.
          mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        /**
         * Checked on each call without caching, since the builder's items can change between
         * calls; true for an empty item list.
         */
        public final boolean isInitialized() {
          for (int i = 0; i < getItemCount(); i++)
            if (!getItem(i).isInitialized())
              return false;

          return true;
        }
        /**
         * Parses a category from the stream and merges it into this builder. On a parse error the
         * fields read before it are still merged in the finally block and the exception is then
         * rethrown; for example a stream cut off after the name still leaves the name set.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Category parsedMessage = null;
          try {
            parsedMessage = Category.PARSER.parsePartialFrom(input, extensionRegistry);
          }
          catch (InvalidProtocolBufferException e) {
            // The parser attached the half-built category to the exception; it is taken here so
            // the finally block can merge it.
            parsedMessage = (Category)e.getUnfinishedMessage();
            throw e;
          }
          finally {
            if (parsedMessage != null)
              mergeFrom(parsedMessage);
          }
          return this;
        }
        public boolean hasCategoryName() {
          return (bitField0_ & 1) == 1;
        }
        /**
         * Same lazy decoding and caching as the message's getter, applied to the builder's own
         * field.
         */
        public String getCategoryName() {
          Object ref = categoryName_;
          if (ref instanceof String) {
            return (String)ref;
          }
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8())
            categoryName_ = s;
          return s;
        }
        public ByteString getCategoryNameBytes() {
          Object ref = categoryName_;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            categoryName_ = b;
            return b;
          } else {
            return (ByteString)ref;
          }
        }
        /**
         * Rejects null with NullPointerException; any other String, including an empty one, marks
         * the name as set.
         */
        public Builder setCategoryName(String value) {
          if (value == null) {
              throw new NullPointerException();
          }
          bitField0_ |= 1;
          categoryName_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 1 and restores the default instance's name, so hasCategoryName returns false
         * afterwards.
         */
        public Builder clearCategoryName() {
          bitField0_ &= -2;
          categoryName_ = Category.getDefaultInstance().getCategoryName();
          onChanged();
          return this;
        }

        /**
         * Stores the bytes as given without checking UTF-8; getCategoryName decodes them on read.
         */
        public Builder setCategoryNameBytes(ByteString value) {
          if (value == null)
            throw new NullPointerException();
          bitField0_ |= 1;
          categoryName_ = value;
          onChanged();
          return this;
        }
        /**
         * Copy-on-write step: when item_ is not owned (bit 2 clear) it is copied into a new
         * ArrayList and bit 2 set, so a list shared with a built or merged message is never
         * changed.
         */
        private void ensureItemIsMutable() {
          if ((bitField0_ & 2) != 2) {
            item_ = new ArrayList<>(item_);
            bitField0_ |= 2;
          }
        }
        /**
         * In the plain-list form this is a read-only view of the current list, not a copy.
         */
        public List<Item> getItemList() {
          if (itemBuilder_ == null) {
            return Collections.unmodifiableList(item_);
          } else {
            return itemBuilder_.getMessageList();
          }
        }
        /**
         * Counts items in whichever form is active.
         */
        public int getItemCount() {
          if (itemBuilder_ == null)
            return item_.size();
          else
            return itemBuilder_.getCount();
        }
        public Item getItem(int index) {
          if (itemBuilder_ == null)
            return item_.get(index);
          else
            return itemBuilder_.getMessage(index);
        }
        /**
         * Replaces the item at index; an index outside the list throws IndexOutOfBoundsException
         * from the list.
         */
        public Builder setItem(int index, Item value) {
          if (itemBuilder_ == null) {
            if (value == null)
               {
              throw new NullPointerException();
            }
            ensureItemIsMutable();
            item_.set(index, value);
            onChanged();
          } else {
            itemBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the given item builder first, so an item without a value throws here rather than
         * at the category's build.
         */
        public Builder setItem(int index, Item.Builder builderForValue) {
          if (itemBuilder_ == null) {
            ensureItemIsMutable();
            item_.set(index, builderForValue.build());
            onChanged();
          } else {
            itemBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends one item after copying the list if the builder does not own it yet.
         */
        public Builder addItem(Item value) {
          if (itemBuilder_ == null) {
            if (value == null)
             {
              throw new NullPointerException();
            }
            ensureItemIsMutable();
            item_.add(value);
            onChanged();
          } else {
            itemBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * Inserts at index, shifting later items up by one.
         */
        public Builder addItem(int index, Item value) {
          if (itemBuilder_ == null) {
            if (value == null)
             {
              throw new NullPointerException();
            }
            ensureItemIsMutable();
            item_.add(index, value);
            onChanged();
          } else {
            itemBuilder_.addMessage(index, value);
          }
          return this;
        }
        /**
         * Builds the argument before appending, so an incomplete item is rejected immediately.
         */
        public Builder addItem(Item.Builder builderForValue) {
          if (itemBuilder_ == null) {
            ensureItemIsMutable();
            item_.add(builderForValue.build());
            onChanged();
          } else {
            itemBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addItem(int index, Item.Builder builderForValue) {
          if (itemBuilder_ == null) {
            ensureItemIsMutable();
            item_.add(index, builderForValue.build());
            onChanged();
          } else {
            itemBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends every element of values in iteration order after making the list private; the
         * library helper does the adding.
         */
        public Builder addAllItem(Iterable<? extends Item> values) {
          if (itemBuilder_ == null) {
            ensureItemIsMutable();
            AbstractMessageLite.Builder.addAll(values, item_);
            onChanged();
          } else {
            itemBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * In the plain-list form the empty shared list replaces item_ and bit 2 is cleared, so the
         * next addition copies it first.
         */
        public Builder clearItem() {
          if (itemBuilder_ == null) {
            item_ = Collections.emptyList();
            bitField0_ &= -3;
            onChanged();
          } else {
            itemBuilder_.clear();
          }
          return this;
        }
        /**
         * Removes the item at index; later items shift down by one.
         */
        public Builder removeItem(int index) {
          if (itemBuilder_ == null) {
            ensureItemIsMutable();
            item_.remove(index);
            onChanged();
          } else {
            itemBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Switches this builder to the nested-builder form for good and returns the item's
         * builder; edits made through it appear in the next buildPartial.
         */
        public Item.Builder getItemBuilder(int index) {
          return (Item.Builder)getItemFieldBuilder().getBuilder(index);
        }
        /**
         * Returns a finished Item in the plain-list form or a live builder view in the
         * nested-builder form.
         */
        public ItemOrBuilder getItemOrBuilder(int index) {
          if (itemBuilder_ == null)
            return item_.get(index);
          else
            return itemBuilder_.getMessageOrBuilder(index);
        }
        /**
         * Read-only view of all items in whichever form is active.
         */
        public List<? extends ItemOrBuilder> getItemOrBuilderList() {
          if (itemBuilder_ != null)
            return itemBuilder_.getMessageOrBuilderList();
          else
            return Collections.unmodifiableList(item_);
        }
        /**
         * Appends a builder for an empty Item; that item has no value, so build fails until
         * setItemValue is called on the returned builder.
         */
        public Item.Builder addItemBuilder() {
          return (Item.Builder)getItemFieldBuilder().addBuilder(Item.getDefaultInstance());
        }
        public Item.Builder addItemBuilder(int index) {
          return (Item.Builder)getItemFieldBuilder().addBuilder(index, Item.getDefaultInstance());
        }
        /**
         * Forces the nested-builder form and returns the list of item builders.
         */
        public List<Item.Builder> getItemBuilderList() {
          return getItemFieldBuilder().getBuilderList();
        }
        /**
         * Converts from the plain list to the nested-builder form once; later calls return the
         * same RepeatedFieldBuilder.
         */
        private RepeatedFieldBuilder<Item, Item.Builder, ItemOrBuilder> getItemFieldBuilder() {
          if (itemBuilder_ == null) {
            // Passes whether the current list is owned (bit 2), so the field builder knows whether
            // it may change the list or must copy it first.
            itemBuilder_ = new RepeatedFieldBuilder<>(item_, (bitField0_ & 2) == 2, getParentForChildren(), isClean());
            // item_ is set to null so the field builder becomes the only holder of the items;
            // every item method checks itemBuilder_ before touching item_.
            item_ = null;
          }
          return itemBuilder_;
        }
      }
    }

    /**
     * Read-only view shared by Category and Category.Builder.
     */
    public static interface CategoryOrBuilder extends MessageOrBuilder {
      boolean hasCategoryName();
      String getCategoryName();
      ByteString getCategoryNameBytes();
      List<Item> getItemList();
      Item getItem(int index);
      int getItemCount();
      List<? extends ItemOrBuilder> getItemOrBuilderList();
      ItemOrBuilder getItemOrBuilder(int index);
    }

    /**
     * Immutable item message holding an optional name and a double value; a value must be present
     * for the item, and therefore any category and report holding it, to count as complete.
     */
    public static final class Item extends
        GeneratedMessage
        implements ItemOrBuilder {
      /**
       * Empty item, returned by getDefaultInstance and used by addItemBuilder as the starting
       * point for new items; it has no value, so it is itself incomplete.
       */
      private static final Item defaultInstance;
      public static Parser<Item> PARSER = new AbstractParser<Item>() {
        public Item parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Item(input, extensionRegistry);
        }
      };
      /**
       * Presence mask: bit 1 marks itemName as set and bit 2 marks itemValue as set.
       */
      private int bitField0_;
      public static final int ITEMNAME_FIELD_NUMBER = 1;
      private Object itemName_;
      public static final int ITEMVALUE_FIELD_NUMBER = 2;
      /**
       * Stored as a primitive, so an unset value reads as 0.0; only bit 2 tells an unset value
       * apart from an explicit zero.
       */
      private double itemValue_;
      private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
      private static final long serialVersionUID = 0L;

        public Parser<Item> getParserForType() {
        return PARSER;
      }

      private Item(GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only by the static block to create the default instance.
       */
      private Item(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
      }
      public static Item getDefaultInstance() {
        return defaultInstance;
      }
      public Item getDefaultInstanceForType() {
        return defaultInstance;
      }
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }
      /**
       * Reads one item until the end of its length-limited input; there is no list, so no local
       * ownership flags are needed.
       */
      private Item(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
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
              default:
                  if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
              // Tag 10 is field 1, length-delimited; the name bytes are kept undecoded until read.
              case 10:
                  ByteString bs = input.readBytes();
                  bitField0_ |= 1;
                  itemName_ = bs;
                  break;
              // Tag 17 is field 2 with wire type 1, a fixed 64-bit value: 2 << 3 | 1 = 17.
              case 17:
                  bitField0_ |= 2;
                  // readDouble reads exactly eight bytes in little-endian order as an IEEE 754
                  // double.
                  itemValue_ = input.readDouble();
                  break;
            }
          }
        }
        catch (InvalidProtocolBufferException e) {
          // The partial item is attached so the fields read before the error can be recovered.
          throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
          // Stores the collected unknown fields on success and on failure.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Item.Builder.class);
      }
      public boolean hasItemName() {
        return (bitField0_ & 1) == 1;
      }
      /**
       * Lazy UTF-8 decoding with caching of valid strings, as for the other string fields.
       */
      public String getItemName() {
        Object ref = itemName_;
        if (ref instanceof String) {
          return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
          itemName_ = s;
        return s;
      }
      public ByteString getItemNameBytes() {
        Object ref = itemName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          itemName_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }
      /**
       * Needed to tell an absent value from an explicit 0.0, since getItemValue returns 0.0 in
       * both cases.
       */
      public boolean hasItemValue() {
        return (bitField0_ & 2) == 2;
      }
      public double getItemValue() {
        return itemValue_;
      }

      /**
       * Empty name and zero value as defaults; neither presence bit is set here.
       */
      private void initFields() {
        itemName_ = "";
        itemValue_ = 0.0D;
      }
      /**
       * The only check in this file that can fail on its own: an item is complete exactly when bit
       * 2 is set, and the answer is cached.
       */
      public final boolean isInitialized() {
        int isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
          return isInitialized == 1;
        if (!hasItemValue()) {
          memoizedIsInitialized = 0;
          return false;
        } else {
          memoizedIsInitialized = 1;
          return true;
        }
      }

      /**
       * Writes the name when set, then the value when set, then unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();

        // Presence bit, not string content, decides whether the name is written, so an explicitly
        // set empty name still costs two bytes.
        if ((bitField0_ & 1) == 1)
          output.writeBytes(1, getItemNameBytes());

        if ((bitField0_ & 2) == 2)
          output.writeDouble(2, itemValue_);

            getUnknownFields().writeTo(output);
      }

      /**
       * Example: name "Rent" and a value give 1 tag + 1 length + 4 bytes for the name and 1 tag +
       * 8 bytes for the double, 15 in all, which is cached.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
          return size;
        size = 0;
        if ((bitField0_ & 1) == 1)
          size += CodedOutputStream.computeBytesSize(1, getItemNameBytes());
        if ((bitField0_ & 2) == 2)
          size += CodedOutputStream.computeDoubleSize(2, itemValue_);

        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      /**
       * Java serialization substitutes the library's byte-based form.
       */
      protected Object writeReplace()
          throws ObjectStreamException {
        return super.writeReplace();
      }
      /**
       * Each standalone parse delegates to PARSER and rejects an item without a value.
       */
      public static Item parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Item parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Item parseFrom(byte data[])
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Item parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Item parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Item parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes; the library returns null at a clean
       * end of stream.
       */
      public static Item parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static Item parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static Item parseFrom(CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static Item parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Items are built through this builder or parsed; there is no public constructor.
       */
      public static Builder newBuilder() {
        return Builder.create();
      }
      public Builder newBuilderForType() {
        return newBuilder();
      }
      public static Builder newBuilder(Item prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() {
        return newBuilder(this);
      }
      protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      static  {
        // Creates the empty default item at class initialization.
        defaultInstance = new Item(true);
        defaultInstance.initFields();
      }

      /**
       * Mutable builder for Item; with no repeated or message fields it needs no ownership
       * tracking, only the two presence bits.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Item.Builder>
          implements ItemOrBuilder {
        /**
         * Bit 1 marks the name as set and bit 2 the value, matching the bits in Item.
         */
        private int bitField0_;
        private Object itemName_;
        private double itemValue_;
        public static final Descriptors.Descriptor getDescriptor() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_fieldAccessorTable.ensureFieldAccessorsInitialized(Item.class, Item.Builder.class);
        }

        private Builder() {
          itemName_ = "";
          maybeForceBuilderInitialization();
        }
        private Builder(GeneratedMessage.BuilderParent parent) {
          super(parent);
          itemName_ = "";
          maybeForceBuilderInitialization();
        }
        /**
         * Has an empty body, since Item has no message-typed fields whose builders could be
         * created early.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }
        /**
         * Clears both fields and both bits: -2 is ~1 and -3 is ~2, so a builder with both set goes
         * from 3 to 0.
         */
        public Builder clear() {
          super.clear();
          itemName_ = "";
          bitField0_ &= -2;
          itemValue_ = 0.0D;
          bitField0_ &= -3;
          return this;
        }
        /**
         * Snapshot via buildPartial merged into a new builder; the two builders share no state
         * afterwards.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }
        public Descriptors.Descriptor getDescriptorForType() {
          return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor;
        }
        public Item getDefaultInstanceForType() {
          return Item.getDefaultInstance();
        }
        /**
         * Throws when the value was never set, since isInitialized needs bit 2.
         */
        public Item build() {
          Item result = buildPartial();
          if (!result.isInitialized())
            throw newUninitializedMessageException(result);
          else
            return result;
        }
        /**
         * Example: a builder where only setItemValue(2.5) was called gives to_bitField0_ = 2, so
         * the item reports no name and a value of 2.5.
         */
        public Item buildPartial() {
          Item result = new Item(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if ((from_bitField0_ & 1) == 1)
            to_bitField0_ |= 1;
          // The name is copied even when unset; it then holds the empty default.
          result.itemName_ = itemName_;
          if ((from_bitField0_ & 2) == 2)
            to_bitField0_ |= 2;
          result.itemValue_ = itemValue_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }
        public Builder mergeFrom(Message other) {
          if (other instanceof Item)
            return mergeFrom((Item)other);
          else
            return super.mergeFrom(other);
        }
        /**
         * Overwrites only the fields set in the other item; the value goes through setItemValue so
         * onChanged runs for it as well.
         */
        public Builder mergeFrom(Item other) {
          if (other == Item.getDefaultInstance())
            return this;
          if (other.hasItemName()) {
            bitField0_ |= 1;
            itemName_ = other.itemName_;
            onChanged();
          }
          if (other.hasItemValue())
            setItemValue(other.getItemValue());
          mergeUnknownFields(other.getUnknownFields());
          return this;
        }
        /**
         * Checked without caching, since the builder can change between calls.
         */
        public final boolean isInitialized() {
          return hasItemValue();
        }
        /**
         * Merges whatever was parsed before an error, then rethrows, as in Category.Builder.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Item parsedMessage = null;
          try {
            parsedMessage = Item.PARSER.parsePartialFrom(input, extensionRegistry);
          }
          catch (InvalidProtocolBufferException e) {
            parsedMessage = (Item)e.getUnfinishedMessage();
            throw e;
          }
          finally {
            if (parsedMessage != null)
              mergeFrom(parsedMessage);
          }
          return this;
        }
        public boolean hasItemName() {
          return (bitField0_ & 1) == 1;
        }
        public String getItemName() {
          Object ref = itemName_;
          if (ref instanceof String) {
            return (String)ref;
          }
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8())
            itemName_ = s;
          return s;
        }
        public ByteString getItemNameBytes() {
          Object ref = itemName_;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            itemName_ = b;
            return b;
          } else {
            return (ByteString)ref;
          }
        }
        /**
         * Rejects null; any other String marks the name as set.
         */
        public Builder setItemName(String value) {
          if (value == null)
           {
            throw new NullPointerException();
          }
          bitField0_ |= 1;
          itemName_ = value;
          onChanged();
          return this;
        }
        public Builder clearItemName() {
          bitField0_ &= -2;
          itemName_ = Item.getDefaultInstance().getItemName();
          onChanged();
          return this;
        }
        /**
         * Stores the bytes without a UTF-8 check; getItemName decodes them on read.
         */
        public Builder setItemNameBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 1;
          itemName_ = value;
          onChanged();
          return this;
        }
        public boolean hasItemValue() {
          return (bitField0_ & 2) == 2;
        }
        public double getItemValue() {
          return itemValue_;
        }
        /**
         * Accepts any double, including zero, negative values and NaN, and always marks the value
         * as present.
         */
        public Builder setItemValue(double value) {
          bitField0_ |= 2;
          itemValue_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears bit 2 and zeroes the value, so build fails again until a new value is set.
         */
        public Builder clearItemValue() {
          bitField0_ &= -3;
          itemValue_ = 0.0D;
          onChanged();
          return this;
        }
      }
    }

    /**
     * Read-only view shared by Item and Item.Builder.
     */
    public static interface ItemOrBuilder extends MessageOrBuilder {
      boolean hasItemName();
      String getItemName();
      ByteString getItemNameBytes();
      boolean hasItemValue();
      double getItemValue();
    }

    /**
     * Mutable builder for FinanceReport, using the same two-form list handling as Category.Builder
     * but for categories.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<FinanceReport.Builder>
        implements FinanceReportOrBuilder {
      /**
       * Bits 1 and 2 mark reportType and endDate as set; bit 4 means category_ is an ArrayList
       * owned by this builder, not a list shared with a message.
       */
      private int bitField0_;
      private Object reportType_;
      private Object endDate_;
        /**
         * Category list used while categoryBuilder_ is null; set to null once
         * getCategoryFieldBuilder takes it over.
         */
        private List<Category> category_;
        /**
         * When non-null, this owns the categories and lets callers edit nested Category builders
         * in place.
         */
        private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> categoryBuilder_;
      public static final Descriptors.Descriptor getDescriptor() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_fieldAccessorTable.ensureFieldAccessorsInitialized(FinanceReport.class, FinanceReport.Builder.class);
      }


      /**
       * Starts with empty strings and the shared empty list, copied before the first change.
       */
      private Builder() {
        reportType_ = "";
        endDate_ = "";
        category_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }
      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        reportType_ = "";
        endDate_ = "";
        category_ = Collections.emptyList();
        maybeForceBuilderInitialization();
      }
      /**
       * Switches to nested category builders at once only when the library flag is set; otherwise
       * on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders)
          getCategoryFieldBuilder();
      }
      private static Builder create() {
        return new Builder();
      }
      /**
       * Resets all three fields. -2, -3 and -5 are ~1, ~2 and ~4, so each line clears exactly one
       * bit; a builder with bits 1, 2 and 4 set goes from 7 to 0.
       */
      public Builder clear() {
        super.clear();
        reportType_ = "";
        bitField0_ &= -2;
        endDate_ = "";
        bitField0_ &= -3;
        // With nested builders active, the field builder empties itself and stays in use.
        if (categoryBuilder_ == null) {
          category_ = Collections.emptyList();
          bitField0_ &= -5;
        } else {
          categoryBuilder_.clear();
        }
        return this;
      }
      /**
       * Snapshot merged into a new builder; the frozen category list is shared and copied by
       * whichever builder changes it first.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public Descriptors.Descriptor getDescriptorForType() {
        return FinanceReportProto.internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor;
      }
      public FinanceReport getDefaultInstanceForType() {
        return FinanceReport.getDefaultInstance();
      }
      /**
       * Throws when any Item in any Category lacks its value.
       */
      public FinanceReport build() {
        FinanceReport result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        else
          return result;
      }
      /**
       * Copies presence bits 1 and 2 to the message; bit 4 only describes list ownership inside
       * the builder and is not carried over.
       */
      public FinanceReport buildPartial() {
        FinanceReport result = new FinanceReport(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1)
          to_bitField0_ |= 1;
        // Both strings are copied regardless of their bits; when unset they hold the empty
        // default.
        result.reportType_ = reportType_;
        if ((from_bitField0_ & 2) == 2)
          to_bitField0_ |= 2;
        result.endDate_ = endDate_;
        if (categoryBuilder_ == null) {
          // Freezes the owned list and clears bit 4, so the builder copies before its next
          // category change instead of altering the list the new report holds.
          if ((bitField0_ & 4) == 4) {
            category_ = Collections.unmodifiableList(category_);
            bitField0_ &= -5;
          }
          result.category_ = category_;
        } else {
          // Builds each nested Category builder and collects the results.
          result.category_ = categoryBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(Message other) {
        if (other instanceof FinanceReport)
          return mergeFrom((FinanceReport)other);
        else
          return super.mergeFrom(other);
      }
      /**
       * Set strings in the other report overwrite this builder's; categories are appended in
       * order. Example: [x] merged with [y, z] gives [x, y, z].
       */
      public Builder mergeFrom(FinanceReport other) {
        if (other == FinanceReport.getDefaultInstance())
          return this;
        if (other.hasReportType()) {
          bitField0_ |= 1;
          reportType_ = other.reportType_;
          onChanged();
        }
        if (other.hasEndDate()) {
          bitField0_ |= 2;
          endDate_ = other.endDate_;
          onChanged();
        }
        if (categoryBuilder_ == null) {
          if (!other.category_.isEmpty()) {
            // With no categories yet, the other report's list is shared rather than copied, and
            // bit 4 cleared so a later change copies it.
            if (category_.isEmpty()) {
              category_ = other.category_;
              bitField0_ &= -5;
            } else {
              // Makes the list private first so appending never alters the other report's list.
              ensureCategoryIsMutable();
              category_.addAll(other.category_);
            }
            onChanged();
          }
        } else
        if (!other.category_.isEmpty())
          if (categoryBuilder_.isEmpty()) {
            // An empty nested-builder form is dropped so the other list can be shared; it is
            // recreated only when the library flag demands it.
            categoryBuilder_.dispose();
            categoryBuilder_ = null;
            category_ = other.category_;
            bitField0_ &= -5;
            categoryBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getCategoryFieldBuilder() : null;
          } else {
            categoryBuilder_.addAllMessages(other.category_);
          }
        // Unknown fields of the other report are merged too.
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      /**
       * Walks every category, each of which walks its items, on every call; nothing is cached
       * here.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getCategoryCount(); i++)
          if (!getCategory(i).isInitialized())
            return false;

        return true;
      }
      /**
       * Parses a report and merges it; on a parse error the fields read before the failure are
       * still merged, then the exception is rethrown.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        FinanceReport parsedMessage = null;
        try {
          parsedMessage = FinanceReport.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e) {
          // The half-built report attached by the parsing constructor is recovered here for the
          // finally block.
          parsedMessage = (FinanceReport)e.getUnfinishedMessage();
          throw e;
        }
        finally {
          // Runs whether parsing succeeded or failed, but merges nothing when no message, not even
          // a partial one, was obtained.
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
        return this;
      }
      public boolean hasReportType() {
        return (bitField0_ & 1) == 1;
      }
      /**
       * Lazy decoding with caching of valid UTF-8, as in the message class.
       */
      public String getReportType() {
        Object ref = reportType_;
        if (ref instanceof String) {
          return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
          reportType_ = s;
        return s;
      }
      public ByteString getReportTypeBytes() {
        Object ref = reportType_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          reportType_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }
      /**
       * Rejects null; otherwise sets bit 1 and stores the String, which getReportTypeBytes encodes
       * on first use.
       */
      public Builder setReportType(String value) {
        if (value == null)
         {
          throw new NullPointerException();
        }
        bitField0_ |= 1;
        reportType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 1 and restores the default instance's value.
       */
      public Builder clearReportType() {
        bitField0_ &= -2;
        reportType_ = FinanceReport.getDefaultInstance().getReportType();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes unchecked; decoding happens when the string is read.
       */
      public Builder setReportTypeBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException();
        bitField0_ |= 1;
        reportType_ = value;
        onChanged();
        return this;
      }
      public boolean hasEndDate() {
        return (bitField0_ & 2) == 2;
      }
      public String getEndDate() {
        Object ref = endDate_;
        if (ref instanceof String) {
          return (String)ref;
        }
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8())
          endDate_ = s;
        return s;
      }
      public ByteString getEndDateBytes() {
        Object ref = endDate_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          endDate_ = b;
          return b;
        } else {
          return (ByteString)ref;
        }
      }
      /**
       * Rejects null; otherwise sets bit 2.
       */
      public Builder setEndDate(String value) {
        if (value == null)
        {
          throw new NullPointerException();
        }
        bitField0_ |= 2;
        endDate_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 2 and restores the default instance's value.
       */
      public Builder clearEndDate() {
        bitField0_ &= -3;
        endDate_ = FinanceReport.getDefaultInstance().getEndDate();
        onChanged();
        return this;
      }
      public Builder setEndDateBytes(ByteString value) {
        if (value == null)
          throw new NullPointerException();
        bitField0_ |= 2;
        endDate_ = value;
        onChanged();
        return this;
      }
      /**
       * Copy-on-write step: a category list not owned by this builder (bit 4 clear) is copied into
       * a new ArrayList before any change.
       */
      private void ensureCategoryIsMutable() {
        if ((bitField0_ & 4) != 4) {
          category_ = new ArrayList<>(category_);
          bitField0_ |= 4;
        }
      }
      /**
       * In the plain-list form this is a read-only view of the current list, not a copy.
       */
      public List<Category> getCategoryList() {
        if (categoryBuilder_ == null)
          return Collections.unmodifiableList(category_);
        else
          return categoryBuilder_.getMessageList();
      }
      /**
       * Counts categories in whichever form is active.
       */
      public int getCategoryCount() {
        if (categoryBuilder_ == null)
          return category_.size();
        else
          return categoryBuilder_.getCount();
      }
      public Category getCategory(int index) {
        if (categoryBuilder_ == null)
          return category_.get(index);
        else
          return categoryBuilder_.getMessage(index);
      }
      /**
       * Replaces the category at index; an index outside the list throws from the list.
       */
      public Builder setCategory(int index, Category value) {
        if (categoryBuilder_ == null) {
          if (value == null)
           {
            throw new NullPointerException();
          }
          ensureCategoryIsMutable();
          category_.set(index, value);
          onChanged();
        } else {
          categoryBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given category builder first, so a category with an incomplete item throws
       * here.
       */
      public Builder setCategory(int index, Category.Builder builderForValue) {
        if (categoryBuilder_ == null) {
          ensureCategoryIsMutable();
          category_.set(index, builderForValue.build());
          onChanged();
        } else {
          categoryBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Appends one category after making the list private.
       */
      public Builder addCategory(Category value) {
        if (categoryBuilder_ == null) {
          if (value == null)
           {
            throw new NullPointerException();
          }
          ensureCategoryIsMutable();
          category_.add(value);
          onChanged();
        } else {
          categoryBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index, shifting later categories up by one.
       */
      public Builder addCategory(int index, Category value) {
        if (categoryBuilder_ == null) {
          if (value == null)
           {
            throw new NullPointerException();
          }
          ensureCategoryIsMutable();
          category_.add(index, value);
          onChanged();
        } else {
          categoryBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the argument before appending, so an incomplete category is rejected at once.
       */
      public Builder addCategory(Category.Builder builderForValue) {
        if (categoryBuilder_ == null) {
          ensureCategoryIsMutable();
          category_.add(builderForValue.build());
          onChanged();
        } else {
          categoryBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addCategory(int index, Category.Builder builderForValue) {
        if (categoryBuilder_ == null) {
          ensureCategoryIsMutable();
          category_.add(index, builderForValue.build());
          onChanged();
        } else {
          categoryBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends every element of values in iteration order through the library helper.
       */
      public Builder addAllCategory(Iterable<? extends Category> values) {
        if (categoryBuilder_ == null) {
          ensureCategoryIsMutable();
          AbstractMessageLite.Builder.addAll(values, category_);
          onChanged();
        } else {
          categoryBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Restores the shared empty list and clears bit 4 so the next addition copies it first.
       */
      public Builder clearCategory() {
        if (categoryBuilder_ == null) {
          category_ = Collections.emptyList();
          bitField0_ &= -5;
          onChanged();
        } else {
          categoryBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the category at index; later ones shift down by one.
       */
      public Builder removeCategory(int index) {
        if (categoryBuilder_ == null) {
          ensureCategoryIsMutable();
          category_.remove(index);
          onChanged();
        } else {
          categoryBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to the nested-builder form for good and returns the category's builder; its edits
       * appear in the next buildPartial.
       */
      public Category.Builder getCategoryBuilder(int index) {
        return (Category.Builder)getCategoryFieldBuilder().getBuilder(index);
      }
      /**
       * Returns a finished Category in the plain-list form or a live builder view otherwise.
       */
      public CategoryOrBuilder getCategoryOrBuilder(int index) {
        if (categoryBuilder_ == null)
          return category_.get(index);
        else
          return categoryBuilder_.getMessageOrBuilder(index);
      }
      /**
       * Read-only view of all categories in whichever form is active.
       */
      public List<? extends CategoryOrBuilder> getCategoryOrBuilderList() {
        if (categoryBuilder_ != null)
          return categoryBuilder_.getMessageOrBuilderList();
        else
          return Collections.unmodifiableList(category_);
      }
      /**
       * Appends a builder for an empty category and returns it; an empty category counts as
       * complete until an item without a value is added.
       */
      public Category.Builder addCategoryBuilder() {
        return (Category.Builder)getCategoryFieldBuilder().addBuilder(Category.getDefaultInstance());
      }
      public Category.Builder addCategoryBuilder(int index) {
        return (Category.Builder)getCategoryFieldBuilder().addBuilder(index, Category.getDefaultInstance());
      }
      /**
       * Forces the nested-builder form and returns the list of category builders.
       */
      public List<Category.Builder> getCategoryBuilderList() {
        return getCategoryFieldBuilder().getBuilderList();
      }
      /**
       * Converts from the plain list to nested builders once; later calls return the same
       * instance.
       */
      private RepeatedFieldBuilder<Category, Category.Builder, CategoryOrBuilder> getCategoryFieldBuilder() {
        if (categoryBuilder_ == null) {
          // Passes whether the list is owned (bit 4), so the field builder copies a shared list
          // before changing it.
          categoryBuilder_ = new RepeatedFieldBuilder<>(category_, (bitField0_ & 4) == 4, getParentForChildren(), isClean());
          // category_ becomes null so the field builder is the only holder; every category method
          // checks categoryBuilder_ first.
          category_ = null;
        }
        return categoryBuilder_;
      }
    }

  }

  /**
   * Set once in the static block and returned by FinanceReport.getDescriptor and both builder
   * descriptor methods.
   */
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor;
  /**
   * Accessor table for FinanceReport, created in the static block and initialised lazily by
   * ensureFieldAccessorsInitialized.
   */
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_fieldAccessorTable;
  /**
   * Root descriptor for the whole file, assigned by the callback in the static block.
   */
  private static Descriptors.FileDescriptor descriptor;

  /**
   * Entry point for reflection over all three message types; the per-type descriptors below are
   * taken from it.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static  {

    // Encoded file descriptor split into string chunks for internalBuildGeneratedFileFrom.
    // Reflection and the accessor tables go by this data while parsing and writing go by the
    // hard-coded tags above, so both must describe the same fields.
    String descriptorData[] = {
        "\n\023FinanceReport.proto\022\036com.calnetor.bdb.r" + "rp.common.pb\"\217\002\n\rFinanceReport\022\022\n\nreport" + "Type\030\001 \001(\t\022\017\n\007endDate\030\002 \001(\t\022H\n\bcategory\030" + "\003 \003(\01326.com.calnetor.bdb.rrp.common.pb.Fi" + "nanceReport.Category\032b\n\bCategory\022\024\n\fcate" + "goryName\030\001 \001(\t\022@\n\004item\030\002 \003(\0132" + "2.com.calnetor.bdb.rrp.common.pb.FinanceReport.I" + "tem\032+\n\004Item\022\020\n\bitemName\030\001 \001(\t\022\021\n\titemVal" + "ue\030\002 \002(\001B9\n#com.calnetor.bdb.rrp.common.pb" + ".beanB\022FinanceReportProto"
    };
    // The library calls this back with the built root descriptor, which is stored before the
    // per-type descriptors are looked up.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        descriptor = root;
        // Returning null tells the library no extension registry is needed for this file.
        return null;
      }

    };
    // Builds the descriptor from the chunks; the empty array means the file depends on no other
    // descriptor files.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    // FinanceReport is the first top-level message type; the Category and Item lookups below
    // depend on this descriptor.
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    // The names are matched to the descriptor's fields by position, and the library uses them to
    // find the get and set methods, so their order has to follow the field order.
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor, new String[] {
        "ReportType", "EndDate", "Category"
    });
    // Nested type 0 is Category; Item is at index 1, so reordering the nested types would swap
    // these lookups.
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor = (Descriptors.Descriptor)internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor.getNestedTypes().get(0);
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Category_descriptor, new String[] {
        "CategoryName", "Item"
    });
    // Nested type 1 is Item.
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor = (Descriptors.Descriptor)internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_descriptor.getNestedTypes().get(1);
    // Names for Item's two fields, in field order.
    internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_calnetor_bdb_rrp_common_pb_FinanceReport_Item_descriptor, new String[] {
        "ItemName", "ItemValue"
    });
  }
}

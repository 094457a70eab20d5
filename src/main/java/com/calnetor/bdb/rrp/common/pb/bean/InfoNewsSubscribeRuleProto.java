/*
 * Defines three protocol-buffer message types with their builders and the static descriptor wiring
 * that reflective access depends on. The top-level message has a 64-bit id, five strings, a bool,
 * three ints and two repeated lists, one of StockInfo and one of SiteListMap; a SiteListMap holds
 * a repeated list of SiteListDto entries, each with two strings. Each message is read by a
 * constructor that loops over wire tags, fills fields and presence bits, and keeps unrecognised
 * tags in an UnknownFieldSet. writeTo and getSerializedSize emit only fields whose presence bit is
 * set, then the unknown fields. Builders share repeated lists copy-on-write with the messages they
 * build or merge, and switch to a repeated field builder when nested builders are requested.
 */
package com.calnetor.bdb.rrp.common.pb.bean;

import com.calnetor.bdb.rrp.common.pb.bean.StockInfoProto.StockInfo;
import com.calnetor.bdb.rrp.common.pb.bean.StockInfoProto.StockInfoOrBuilder;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no instance state: it groups the message classes with the static descriptor and
 * accessor-table fields that their getDescriptor and internalGetFieldAccessorTable methods read,
 * all of which are filled by the static block at the end of this class.
 */
public final class InfoNewsSubscribeRuleProto {
  private InfoNewsSubscribeRuleProto() {}
  /**
   * The body is empty, so the registry comes back unchanged; parsing in this file passes whatever
   * registry it is given straight through to the nested StockInfo, SiteListMap and SiteListDto
   * reads.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code can inspect either through one
   * type; each optional field has a has-method that reports its presence bit separately from the
   * getter, which returns 0, false or an empty string when the field is unset.
   */
  public interface InfoNewsSubscribeRuleOrBuilder
      extends MessageOrBuilder {
    
    // optional int64 uid = 1;
    boolean hasUid();
    /**
     * Returns 0 both when uid was never set and when it was set to 0, so hasUid is the only way to
     * tell those two cases apart.
     */
    long getUid();
    
    // optional string userName = 2;
    boolean hasUserName();
    /**
     * The String and ByteString getters read the same stored value; in the implementations below
     * the String form decodes UTF-8 and the ByteString form encodes it, and each may cache its
     * result in the field.
     */
    String getUserName();
    ByteString
        getUserNameBytes();
    
    // optional string name = 3;
    boolean hasName();
    String getName();
    ByteString
        getNameBytes();
    
    // optional bool status = 4;
    boolean hasStatus();
    boolean getStatus();
    
    // optional int32 orderNumber = 5;
    boolean hasOrderNumber();
    int getOrderNumber();
    
    // optional int32 category = 6;
    boolean hasCategory();
    int getCategory();
    
    // optional string keywords = 7;
    boolean hasKeywords();
    String getKeywords();
    ByteString
        getKeywordsBytes();
    
    // optional int32 keywordsType = 8;
    boolean hasKeywordsType();
    int getKeywordsType();
    
    // optional string sourceMechanism = 9;
    boolean hasSourceMechanism();
    String getSourceMechanism();
    ByteString
        getSourceMechanismBytes();
    
    // optional string relatedIndustry = 10;
    boolean hasRelatedIndustry();
    String getRelatedIndustry();
    ByteString
        getRelatedIndustryBytes();
    
    // repeated .com.calnetor.bdb.rrp.common.pb.StockInfo stockInfoList = 11;
    List<StockInfo> 
        getStockInfoListList();
    /**
     * Index must lie in 0 to getStockInfoListCount() minus 1; the implementations call List.get or
     * the field builder, so an index outside that range throws rather than returning null.
     */
    StockInfo getStockInfoList(int index);
    int getStockInfoListCount();
    /**
     * On the message this is the same immutable list as getStockInfoListList; on a builder in
     * field-builder mode the elements may be live nested builders rather than built messages.
     */
    List<? extends StockInfoOrBuilder> 
        getStockInfoListOrBuilderList();
    StockInfoOrBuilder getStockInfoListOrBuilder(
        int index);
    
    // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListMap siteListMapList = 12;
    List<InfoNewsSubscribeRule.SiteListMap> 
        getSiteListMapListList();
    /**
     * Same index contract as getStockInfoList: valid indexes run from 0 to
     * getSiteListMapListCount() minus 1.
     */
    InfoNewsSubscribeRule.SiteListMap getSiteListMapList(int index);
    int getSiteListMapListCount();
    List<? extends InfoNewsSubscribeRule.SiteListMapOrBuilder> 
        getSiteListMapListOrBuilderList();
    InfoNewsSubscribeRule.SiteListMapOrBuilder getSiteListMapListOrBuilder(
        int index);
  }
  /**
   * Immutable message whose field values are fixed once the parse constructor or
   * Builder.buildPartial returns; the string fields may still switch between String and ByteString
   * form internally, but the text they hold does not change.
   */
  public static final class InfoNewsSubscribeRule extends
      GeneratedMessage
      implements InfoNewsSubscribeRuleOrBuilder {
    // Use InfoNewsSubscribeRule.newBuilder() to construct.
    private InfoNewsSubscribeRule(GeneratedMessage.Builder<?> builder) {
      // Copies only the builder's unknown fields here; buildPartial assigns every other field and
      // the presence bits directly on the new instance after this constructor returns.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block that creates the default instance; it starts with an empty
     * unknown-field set, and initFields is called there to give every field its default.
     */
    private InfoNewsSubscribeRule(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared all-defaults instance; Builder.mergeFrom compares against it by identity and returns
     * immediately, because merging it could set nothing.
     */
    private static final InfoNewsSubscribeRule defaultInstance;
    public static InfoNewsSubscribeRule getDefaultInstance() {
      return defaultInstance;
    }
    
    public InfoNewsSubscribeRule getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Unrecognised tags read during parsing, kept so that writeTo re-emits them and data from a
     * newer schema survives a read-then-write round trip.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input or an end-group tag, storing each known field and setting its
     * presence bit; a field that appears twice keeps the last value for scalars and strings, while
     * repeated fields append every occurrence in wire order.
     */
    private InfoNewsSubscribeRule(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run first so that fields absent from the input read as defaults and the two lists
      // start as the shared empty immutable list rather than null.
      initFields();
      // Local bits recording which repeated lists this parse has replaced with a fresh ArrayList:
      // 0x400 for stockInfoList and 0x800 for siteListMapList; the finally block seals only lists
      // whose bit is set.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number shifted left by 3 or-ed with the
          // type; readTag returns 0 at the end of the input, which case 0 turns into loop exit.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches the explicit case labels whatever their position, so this branch sees
            // only tags not listed below; parseUnknownField stores them and returns false on an
            // end-group tag, which also ends the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 shifted left by 3, or 0), a varint read as a
            // signed 64-bit value.
            case 8: {
              bitField0_ |= 0x00000001;
              uid_ = input.readInt64();
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 shifted left by 3, or 2); the raw bytes are
            // stored without UTF-8 decoding, which getUserName performs on first use.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              userName_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              name_ = bs;
              break;
            }
            // Tag 32 is field 4 as a varint; readBool treats any nonzero varint as true.
            case 32: {
              bitField0_ |= 0x00000008;
              status_ = input.readBool();
              break;
            }
            // Tag 40 is field 5 as a varint; readInt32 keeps the low 32 bits, so a negative value
            // written as a ten-byte varint reads back as the same int.
            case 40: {
              bitField0_ |= 0x00000010;
              orderNumber_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              category_ = input.readInt32();
              break;
            }
            // Tag 58 is field 7, length-delimited (7 shifted left by 3, or 2); as with the other
            // strings the bytes stay undecoded until a getter asks for a String.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              keywords_ = bs;
              break;
            }
            // Tag 64 is field 8 as a varint (8 shifted left by 3, or 0).
            case 64: {
              bitField0_ |= 0x00000080;
              keywordsType_ = input.readInt32();
              break;
            }
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              sourceMechanism_ = bs;
              break;
            }
            case 82: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              relatedIndustry_ = bs;
              break;
            }
            // Tag 90 is field 11, length-delimited (11 shifted left by 3, or 2); the first
            // occurrence swaps the shared empty list from initFields for a new ArrayList, and
            // every later occurrence appends, so entries keep their wire order.
            case 90: {
              if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                stockInfoList_ = new ArrayList<StockInfo>();
                mutable_bitField0_ |= 0x00000400;
              }
              // Each element is a length-prefixed nested message parsed by StockInfo.PARSER with
              // the same extension registry; a failure inside it propagates as
              // InvalidProtocolBufferException to the handler below.
              stockInfoList_.add(input.readMessage(StockInfo.PARSER, extensionRegistry));
              break;
            }
            // Tag 98 is field 12, length-delimited (12 shifted left by 3, or 2), handled with the
            // same first-occurrence allocation as tag 90 but tracked by bit 0x800.
            case 98: {
              if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                siteListMapList_ = new ArrayList<InfoNewsSubscribeRule.SiteListMap>();
                mutable_bitField0_ |= 0x00000800;
              }
              siteListMapList_.add(input.readMessage(InfoNewsSubscribeRule.SiteListMap.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partially filled message to the exception so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped as InvalidProtocolBufferException with the same message,
        // so callers of the parse methods see one exception type that carries the unfinished
        // message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so a partially parsed message handed out through
        // the exception has the same unmodifiable lists as a complete one.
        if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
          stockInfoList_ = Collections.unmodifiableList(stockInfoList_);
        }
        if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
          siteListMapList_ = Collections.unmodifiableList(siteListMapList_);
        }
        this.unknownFields = unknownFields.build();
        // Finishes construction through the parent class; it is called on every path so the
        // message is in its final form before the parser returns it or the exception carries it.
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the outer class's static descriptor, which exists only after that class's static
     * initializer has built it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor;
    }
    
    /**
     * ensureFieldAccessorsInitialized binds the field names listed in the outer static block to
     * the methods of this class and its Builder on first use; reflective getField and setField
     * calls go through this table.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InfoNewsSubscribeRule.class, Builder.class);
    }
    
    /**
     * parsePartialFrom builds a message without checking isInitialized; the parseFrom helpers of
     * AbstractParser add that check and throw when it fails.
     */
    public static Parser<InfoNewsSubscribeRule> PARSER =
        new AbstractParser<InfoNewsSubscribeRule>() {
      public InfoNewsSubscribeRule parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new InfoNewsSubscribeRule(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<InfoNewsSubscribeRule> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits for the optional fields: 0x001 uid, 0x002 userName, 0x004 name, 0x008 status,
     * 0x010 orderNumber, 0x020 category, 0x040 keywords, 0x080 keywordsType, 0x100
     * sourceMechanism, 0x200 relatedIndustry; the repeated fields have no presence bit in the
     * message.
     */
    private int bitField0_;
    // optional int64 uid = 1;
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    public boolean hasUid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getUid() {
      return uid_;
    }
    
    // optional string userName = 2;
    public static final int USERNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the getters below convert between the two on demand
     * and cache the converted form in this field.
     */
    private Object userName_;
    public boolean hasUserName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * After parsing the field holds bytes; the first call decodes them and, when they are valid
     * UTF-8, stores the String so later calls return it directly. Invalid bytes are decoded with
     * replacement characters on every call and the original bytes are kept, so writeTo still emits
     * exactly what was read.
     */
    public String getUserName() {
      Object ref = userName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String value to UTF-8 once and caches the ByteString; writeTo and
     * getSerializedSize both call this, so after serialising the field holds bytes again until the
     * next getUserName.
     */
    public ByteString
        getUserNameBytes() {
      Object ref = userName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        userName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string name = 3;
    public static final int NAME_FIELD_NUMBER = 3;
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Same String and ByteString caching as getUserName, applied to name_ and its presence bit
     * 0x004.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Same encode-and-cache step as getUserNameBytes, used by writeTo and getSerializedSize for
     * field 3.
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional bool status = 4;
    public static final int STATUS_FIELD_NUMBER = 4;
    private boolean status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Returns false both when unset and when set to false; hasStatus separates the two.
     */
    public boolean getStatus() {
      return status_;
    }
    
    // optional int32 orderNumber = 5;
    public static final int ORDERNUMBER_FIELD_NUMBER = 5;
    private int orderNumber_;
    public boolean hasOrderNumber() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns 0 when unset; check hasOrderNumber before relying on the value.
     */
    public int getOrderNumber() {
      return orderNumber_;
    }
    
    // optional int32 category = 6;
    public static final int CATEGORY_FIELD_NUMBER = 6;
    private int category_;
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getCategory() {
      return category_;
    }
    
    // optional string keywords = 7;
    public static final int KEYWORDS_FIELD_NUMBER = 7;
    private Object keywords_;
    public boolean hasKeywords() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Same lazy decoding as getUserName for keywords_, whose presence is bit 0x040.
     */
    public String getKeywords() {
      Object ref = keywords_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          keywords_ = s;
        }
        return s;
      }
    }
    /**
     * Same encode-and-cache step as getUserNameBytes, used when field 7 is written or sized.
     */
    public ByteString
        getKeywordsBytes() {
      Object ref = keywords_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        keywords_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional int32 keywordsType = 8;
    public static final int KEYWORDSTYPE_FIELD_NUMBER = 8;
    private int keywordsType_;
    public boolean hasKeywordsType() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getKeywordsType() {
      return keywordsType_;
    }
    
    // optional string sourceMechanism = 9;
    public static final int SOURCEMECHANISM_FIELD_NUMBER = 9;
    private Object sourceMechanism_;
    public boolean hasSourceMechanism() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * Same lazy decoding as getUserName for sourceMechanism_, presence bit 0x100.
     */
    public String getSourceMechanism() {
      Object ref = sourceMechanism_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourceMechanism_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSourceMechanismBytes() {
      Object ref = sourceMechanism_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        sourceMechanism_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string relatedIndustry = 10;
    public static final int RELATEDINDUSTRY_FIELD_NUMBER = 10;
    private Object relatedIndustry_;
    public boolean hasRelatedIndustry() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * Same lazy decoding as getUserName for relatedIndustry_, presence bit 0x200.
     */
    public String getRelatedIndustry() {
      Object ref = relatedIndustry_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          relatedIndustry_ = s;
        }
        return s;
      }
    }
    /**
     * Same encode-and-cache step as the other Bytes getters, used when field 10 is written or
     * sized.
     */
    public ByteString
        getRelatedIndustryBytes() {
      Object ref = relatedIndustry_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        relatedIndustry_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // repeated .com.calnetor.bdb.rrp.common.pb.StockInfo stockInfoList = 11;
    public static final int STOCKINFOLIST_FIELD_NUMBER = 11;
    /**
     * Never null: initFields sets the shared empty list, and the parse constructor and
     * buildPartial only ever store unmodifiable lists or a field builder's built list, so the
     * getters below hand it out without copying.
     */
    private List<StockInfo> stockInfoList_;
    public List<StockInfo> getStockInfoListList() {
      return stockInfoList_;
    }
    /**
     * Returns the very same list as getStockInfoListList, typed as the OrBuilder view the
     * interface requires.
     */
    public List<? extends StockInfoOrBuilder> 
        getStockInfoListOrBuilderList() {
      return stockInfoList_;
    }
    /**
     * Zero for a message where field 11 never appeared; no separate has-method exists for repeated
     * fields.
     */
    public int getStockInfoListCount() {
      return stockInfoList_.size();
    }
    public StockInfo getStockInfoList(int index) {
      return stockInfoList_.get(index);
    }
    public StockInfoOrBuilder getStockInfoListOrBuilder(
        int index) {
      return stockInfoList_.get(index);
    }
    
    // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListMap siteListMapList = 12;
    public static final int SITELISTMAPLIST_FIELD_NUMBER = 12;
    /**
     * Same never-null, unmodifiable rule as stockInfoList_, for field 12.
     */
    private List<InfoNewsSubscribeRule.SiteListMap> siteListMapList_;
    public List<InfoNewsSubscribeRule.SiteListMap> getSiteListMapListList() {
      return siteListMapList_;
    }
    public List<? extends InfoNewsSubscribeRule.SiteListMapOrBuilder> 
        getSiteListMapListOrBuilderList() {
      return siteListMapList_;
    }
    public int getSiteListMapListCount() {
      return siteListMapList_.size();
    }
    public InfoNewsSubscribeRule.SiteListMap getSiteListMapList(int index) {
      return siteListMapList_.get(index);
    }
    public InfoNewsSubscribeRule.SiteListMapOrBuilder getSiteListMapListOrBuilder(
        int index) {
      return siteListMapList_.get(index);
    }
    
    /**
     * Gives every field its default: empty strings so the getters never return null, and the
     * shared empty list for both repeated fields; the parse constructor and the default-instance
     * setup both rely on it.
     */
    private void initFields() {
      uid_ = 0L;
      userName_ = "";
      name_ = "";
      status_ = false;
      orderNumber_ = 0;
      category_ = 0;
      keywords_ = "";
      keywordsType_ = 0;
      sourceMechanism_ = "";
      relatedIndustry_ = "";
      stockInfoList_ = Collections.emptyList();
      siteListMapList_ = Collections.emptyList();
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true; the result can
     * be cached because the message's fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Only stockInfoList entries are checked; one StockInfo reporting false makes this message
      // report false, and that false is cached so later calls skip the loop.
      for (int i = 0; i < getStockInfoListCount(); i++) {
        if (!getStockInfoList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each optional field only when its presence bit is set, in field-number order, then
     * the repeated entries and the unknown fields. For example a message with only uid 5 set
     * produces the two bytes 0x08 0x05: tag 8, then the varint 5.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches this message's size, which in turn computes and caches each nested
      // message's size; writeMessage needs those sizes to write the length prefix before each
      // nested message.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, uid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, orderNumber_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, category_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getKeywordsBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, keywordsType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getSourceMechanismBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getRelatedIndustryBytes());
      }
      // Each element becomes its own field-11 record; an empty list writes nothing, and element
      // order matches the list order.
      for (int i = 0; i < stockInfoList_.size(); i++) {
        output.writeMessage(11, stockInfoList_.get(i));
      }
      for (int i = 0; i < siteListMapList_.size(); i++) {
        output.writeMessage(12, siteListMapList_.get(i));
      }
      // Unknown fields go last, so data read under unlisted tags is written back unchanged after
      // the known fields.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 marks the size as not yet computed; the cached value stays valid because field contents
     * never change after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // Each term counts the tag plus the encoded value; for uid 5, computeInt64Size gives 1 tag
      // byte and 1 varint byte, 2 in total, while any negative uid costs 1 plus 10 bytes because
      // the varint carries the full 64 bits.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, uid_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // computeBytesSize counts the tag, a varint length and the bytes themselves; a userName of
        // "abc" adds 1 plus 1 plus 3, which is 5. Calling getUserNameBytes here may switch the
        // stored value from String to ByteString.
        size += CodedOutputStream
          .computeBytesSize(2, getUserNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, orderNumber_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, category_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getKeywordsBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, keywordsType_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getSourceMechanismBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getRelatedIndustryBytes());
      }
      // computeMessageSize counts the tag, the varint length prefix and the nested message's own
      // getSerializedSize, which that message caches for the later writeMessage call.
      for (int i = 0; i < stockInfoList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(11, stockInfoList_.get(i));
      }
      for (int i = 0; i < siteListMapList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(12, siteListMapList_.get(i));
      }
      // Unknown fields add exactly the bytes writeTo will re-emit, keeping the size and the
      // written output in agreement.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization replaces this object with the parent class's replacement, which carries
     * the message in its protocol-buffer form instead of the object's fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom variant delegates to PARSER and throws InvalidProtocolBufferException when
     * the parsed message fails isInitialized, which for this type depends only on the
     * stockInfoList entries.
     */
    public static InfoNewsSubscribeRule parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InfoNewsSubscribeRule parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoNewsSubscribeRule parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InfoNewsSubscribeRule parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InfoNewsSubscribeRule parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InfoNewsSubscribeRule parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then that many bytes as one message; by the library's
     * contract it returns null when the stream is already at its end.
     */
    public static InfoNewsSubscribeRule parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static InfoNewsSubscribeRule parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream without a length prefix, consuming fields until the
     * stream ends or an end-group tag appears.
     */
    public static InfoNewsSubscribeRule parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static InfoNewsSubscribeRule parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Returns a fresh builder whose fields hold their defaults and whose presence bits are all
     * clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merges the prototype into a fresh builder, so only fields the prototype has set are copied
     * and its presence bits carry over unchanged.
     */
    public static Builder newBuilder(InfoNewsSubscribeRule prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Used when this message is nested inside another builder; the parent link lets changes made
     * here mark the enclosing builder as changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of the message. Its bitField0_ uses the same presence bits 0x001 to
     * 0x200, plus 0x400 and 0x800 meaning that stockInfoList_ or siteListMapList_ is a private
     * ArrayList this builder may edit in place; without that bit the list is shared and must be
     * copied before any edit.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements InfoNewsSubscribeRuleOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InfoNewsSubscribeRule.class, Builder.class);
      }
      
      // Construct using com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.newBuilder()
      private Builder() {
        // Repeated fields stay as plain lists unless the library flag alwaysUseFieldBuilders is
        // set, in which case both repeated fields switch to field-builder mode at construction.
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getStockInfoListFieldBuilder();
          getSiteListMapListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every optional field and clears its presence bit; a repeated field in plain-list
       * mode returns to the shared empty list with its ownership bit cleared, while one in
       * field-builder mode keeps its field builder and clears it.
       */
      public Builder clear() {
        super.clear();
        uid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        userName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        status_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        orderNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        category_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        keywords_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        keywordsType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        sourceMechanism_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        relatedIndustry_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        if (stockInfoListBuilder_ == null) {
          stockInfoList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000400);
        } else {
          stockInfoListBuilder_.clear();
        }
        if (siteListMapListBuilder_ == null) {
          siteListMapList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);
        } else {
          siteListMapListBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Copies through buildPartial and a merge, so the clone gets only set fields. buildPartial
       * also seals this builder's owned lists, so the next edit on either builder copies its list
       * first instead of touching the shared one.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor;
      }
      
      public InfoNewsSubscribeRule getDefaultInstanceForType() {
        return InfoNewsSubscribeRule.getDefaultInstance();
      }
      
      /**
       * Throws the library's uninitialized-message exception when any StockInfo entry fails
       * isInitialized; buildPartial skips that check.
       */
      public InfoNewsSubscribeRule build() {
        InfoNewsSubscribeRule result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every field value into a new message and translates presence bits 0x001 to 0x200;
       * the ownership bits 0x400 and 0x800 never reach the message.
       */
      public InfoNewsSubscribeRule buildPartial() {
        InfoNewsSubscribeRule result = new InfoNewsSubscribeRule(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied whether or not their bit is set; an unset field already holds its
        // default, so the message reads the same either way.
        result.uid_ = uid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        // The stored object, String or ByteString, is copied as is, so no UTF-8 conversion happens
        // while building.
        result.userName_ = userName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.orderNumber_ = orderNumber_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.keywords_ = keywords_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.keywordsType_ = keywordsType_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.sourceMechanism_ = sourceMechanism_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.relatedIndustry_ = relatedIndustry_;
        // In plain-list mode an owned list is wrapped as unmodifiable and its ownership bit
        // cleared before the message takes it; the builder and the message then share one list,
        // and a later builder edit copies it through ensureStockInfoListIsMutable instead of
        // changing the built message.
        if (stockInfoListBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400)) {
            stockInfoList_ = Collections.unmodifiableList(stockInfoList_);
            bitField0_ = (bitField0_ & ~0x00000400);
          }
          result.stockInfoList_ = stockInfoList_;
        } else {
          // In field-builder mode the field builder produces the list for the message, and the
          // builder stays in that mode for later edits.
          result.stockInfoList_ = stockInfoListBuilder_.build();
        }
        if (siteListMapListBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800)) {
            siteListMapList_ = Collections.unmodifiableList(siteListMapList_);
            bitField0_ = (bitField0_ & ~0x00000800);
          }
          result.siteListMapList_ = siteListMapList_;
        } else {
          result.siteListMapList_ = siteListMapListBuilder_.build();
        }
        // Only the translated presence bits are stored, so the new message reports exactly the
        // optional fields set on this builder.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Messages of this type take the field-by-field merge below; any other Message goes to the
       * parent class's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof InfoNewsSubscribeRule) {
          return mergeFrom((InfoNewsSubscribeRule)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(InfoNewsSubscribeRule other) {
        // Identity test against the default instance, which has no field set, so merging it would
        // change nothing.
        if (other == InfoNewsSubscribeRule.getDefaultInstance()) return this;
        // Scalar fields present in other overwrite this builder's value and set its bit; fields
        // absent in other leave this builder's value alone.
        if (other.hasUid()) {
          setUid(other.getUid());
        }
        // Copies the raw stored object, String or ByteString, without decoding, and calls
        // onChanged directly because the String setter would reject a ByteString value.
        if (other.hasUserName()) {
          bitField0_ |= 0x00000002;
          userName_ = other.userName_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000004;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasOrderNumber()) {
          setOrderNumber(other.getOrderNumber());
        }
        if (other.hasCategory()) {
          setCategory(other.getCategory());
        }
        if (other.hasKeywords()) {
          bitField0_ |= 0x00000040;
          keywords_ = other.keywords_;
          onChanged();
        }
        if (other.hasKeywordsType()) {
          setKeywordsType(other.getKeywordsType());
        }
        if (other.hasSourceMechanism()) {
          bitField0_ |= 0x00000100;
          sourceMechanism_ = other.sourceMechanism_;
          onChanged();
        }
        if (other.hasRelatedIndustry()) {
          bitField0_ |= 0x00000200;
          relatedIndustry_ = other.relatedIndustry_;
          onChanged();
        }
        // Plain-list mode, copy-on-write: if this list is empty the builder shares other's
        // unmodifiable list and clears its ownership bit; otherwise it copies into an owned list
        // and appends. For example this [] merged with other [A, B] shares [A, B]; a later
        // addStockInfoList(C) copies first, giving [A, B, C] while other still has two entries.
        if (stockInfoListBuilder_ == null) {
          if (!other.stockInfoList_.isEmpty()) {
            if (stockInfoList_.isEmpty()) {
              stockInfoList_ = other.stockInfoList_;
              bitField0_ = (bitField0_ & ~0x00000400);
            } else {
              ensureStockInfoListIsMutable();
              stockInfoList_.addAll(other.stockInfoList_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: when the field builder holds nothing it is disposed and the
          // builder drops back to sharing other's list, unless alwaysUseFieldBuilders forces a new
          // field builder; otherwise other's entries are appended to the field builder.
          if (!other.stockInfoList_.isEmpty()) {
            if (stockInfoListBuilder_.isEmpty()) {
              stockInfoListBuilder_.dispose();
              stockInfoListBuilder_ = null;
              stockInfoList_ = other.stockInfoList_;
              bitField0_ = (bitField0_ & ~0x00000400);
              stockInfoListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getStockInfoListFieldBuilder() : null;
            } else {
              stockInfoListBuilder_.addAllMessages(other.stockInfoList_);
            }
          }
        }
        // Same copy-on-write merge as stockInfoList, using ownership bit 0x800 for
        // siteListMapList.
        if (siteListMapListBuilder_ == null) {
          if (!other.siteListMapList_.isEmpty()) {
            if (siteListMapList_.isEmpty()) {
              siteListMapList_ = other.siteListMapList_;
              bitField0_ = (bitField0_ & ~0x00000800);
            } else {
              ensureSiteListMapListIsMutable();
              siteListMapList_.addAll(other.siteListMapList_);
            }
            onChanged();
          }
        } else {
          if (!other.siteListMapList_.isEmpty()) {
            if (siteListMapListBuilder_.isEmpty()) {
              siteListMapListBuilder_.dispose();
              siteListMapListBuilder_ = null;
              siteListMapList_ = other.siteListMapList_;
              bitField0_ = (bitField0_ & ~0x00000800);
              siteListMapListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getSiteListMapListFieldBuilder() : null;
            } else {
              siteListMapListBuilder_.addAllMessages(other.siteListMapList_);
            }
          }
        }
        // Unknown fields from other are merged into this builder's set, so unrecognised data from
        // both sources reaches the built message.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Recomputed on every call, unlike the message, because a builder's contents can change
       * between calls; as in the message only stockInfoList entries are checked.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getStockInfoListCount(); i++) {
          if (!getStockInfoList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses a whole message from the stream and merges it into this builder, so fields already
       * set here are kept unless the input overwrites them and repeated entries are appended.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        InfoNewsSubscribeRule parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partially read message is taken from the exception; the finally
          // block merges it before the exception propagates, so fields read before the failure are
          // kept.
          parsedMessage = (InfoNewsSubscribeRule) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits 0x001 to 0x200 plus ownership bits 0x400 and 0x800, as described on the
       * Builder class.
       */
      private int bitField0_;
      
      // optional int64 uid = 1;
      private long uid_ ;
      public boolean hasUid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getUid() {
        return uid_;
      }
      /**
       * Sets the presence bit as well as the value, so a uid of 0 set here is still written by
       * writeTo and reported by hasUid.
       */
      public Builder setUid(long value) {
        bitField0_ |= 0x00000001;
        uid_ = value;
        onChanged();
        return this;
      }
      public Builder clearUid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        uid_ = 0L;
        onChanged();
        return this;
      }
      
      // optional string userName = 2;
      private Object userName_ = "";
      public boolean hasUserName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same lazy decoding as the message's getUserName, applied to the builder's own userName_
       * field.
       */
      public String getUserName() {
        Object ref = userName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            userName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUserNameBytes() {
        Object ref = userName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          userName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null so that getUserName never returns null and serialisation never meets a
       * missing value.
       */
      public Builder setUserName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        userName_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and restores the default instance's value, which initFields set to
       * the empty string.
       */
      public Builder clearUserName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        userName_ = getDefaultInstance().getUserName();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given without checking UTF-8; invalid bytes are written unchanged by
       * writeTo and decode with replacement characters in getUserName.
       */
      public Builder setUserNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        userName_ = value;
        onChanged();
        return this;
      }
      
      // optional string name = 3;
      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence bit handling as setUserName, for name_ and bit 0x004.
       */
      public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes for name_ without a UTF-8 check, like setUserNameBytes.
       */
      public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }
      
      // optional bool status = 4;
      private boolean status_ ;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getStatus() {
        return status_;
      }
      /**
       * Marks status as present even when value is false, so false is then written explicitly.
       */
      public Builder setStatus(boolean value) {
        bitField0_ |= 0x00000008;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000008);
        status_ = false;
        onChanged();
        return this;
      }
      
      // optional int32 orderNumber = 5;
      private int orderNumber_ ;
      public boolean hasOrderNumber() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getOrderNumber() {
        return orderNumber_;
      }
      /**
       * Marks orderNumber as present for any value, including 0 and negatives, which writeTo then
       * emits as a ten-byte varint.
       */
      public Builder setOrderNumber(int value) {
        bitField0_ |= 0x00000010;
        orderNumber_ = value;
        onChanged();
        return this;
      }
      public Builder clearOrderNumber() {
        bitField0_ = (bitField0_ & ~0x00000010);
        orderNumber_ = 0;
        onChanged();
        return this;
      }
      
      // optional int32 category = 6;
      private int category_ ;
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getCategory() {
        return category_;
      }
      /**
       * Same set-value-and-bit pattern as setOrderNumber, for category and bit 0x020.
       */
      public Builder setCategory(int value) {
        bitField0_ |= 0x00000020;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        bitField0_ = (bitField0_ & ~0x00000020);
        category_ = 0;
        onChanged();
        return this;
      }
      
      // optional string keywords = 7;
      private Object keywords_ = "";
      public boolean hasKeywords() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getKeywords() {
        Object ref = keywords_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            keywords_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getKeywordsBytes() {
        Object ref = keywords_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          keywords_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence handling as setUserName, for keywords_ and bit 0x040.
       */
      public Builder setKeywords(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        keywords_ = value;
        onChanged();
        return this;
      }
      public Builder clearKeywords() {
        bitField0_ = (bitField0_ & ~0x00000040);
        keywords_ = getDefaultInstance().getKeywords();
        onChanged();
        return this;
      }
      public Builder setKeywordsBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        keywords_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 keywordsType = 8;
      private int keywordsType_ ;
      public boolean hasKeywordsType() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getKeywordsType() {
        return keywordsType_;
      }
      /**
       * Same set-value-and-bit pattern as setOrderNumber, for keywordsType and bit 0x080.
       */
      public Builder setKeywordsType(int value) {
        bitField0_ |= 0x00000080;
        keywordsType_ = value;
        onChanged();
        return this;
      }
      public Builder clearKeywordsType() {
        bitField0_ = (bitField0_ & ~0x00000080);
        keywordsType_ = 0;
        onChanged();
        return this;
      }
      
      // optional string sourceMechanism = 9;
      private Object sourceMechanism_ = "";
      public boolean hasSourceMechanism() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getSourceMechanism() {
        Object ref = sourceMechanism_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            sourceMechanism_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSourceMechanismBytes() {
        Object ref = sourceMechanism_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          sourceMechanism_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence handling as setUserName, for sourceMechanism_ and bit 0x100.
       */
      public Builder setSourceMechanism(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        sourceMechanism_ = value;
        onChanged();
        return this;
      }
      public Builder clearSourceMechanism() {
        bitField0_ = (bitField0_ & ~0x00000100);
        sourceMechanism_ = getDefaultInstance().getSourceMechanism();
        onChanged();
        return this;
      }
      public Builder setSourceMechanismBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        sourceMechanism_ = value;
        onChanged();
        return this;
      }
      
      // optional string relatedIndustry = 10;
      private Object relatedIndustry_ = "";
      public boolean hasRelatedIndustry() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getRelatedIndustry() {
        Object ref = relatedIndustry_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            relatedIndustry_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRelatedIndustryBytes() {
        Object ref = relatedIndustry_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          relatedIndustry_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence handling as setUserName, for relatedIndustry_ and bit 0x200.
       */
      public Builder setRelatedIndustry(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        relatedIndustry_ = value;
        onChanged();
        return this;
      }
      public Builder clearRelatedIndustry() {
        bitField0_ = (bitField0_ & ~0x00000200);
        relatedIndustry_ = getDefaultInstance().getRelatedIndustry();
        onChanged();
        return this;
      }
      public Builder setRelatedIndustryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        relatedIndustry_ = value;
        onChanged();
        return this;
      }
      
      // repeated .com.calnetor.bdb.rrp.common.pb.StockInfo stockInfoList = 11;
      private List<StockInfo> stockInfoList_ =
        Collections.emptyList();
      /**
       * Copies the list into a new ArrayList unless this builder already owns it; for example
       * after a merge shared other's list [A, B], the first edit copies to a new list and sets bit
       * 0x400, and later edits skip the copy.
       */
      private void ensureStockInfoListIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          stockInfoList_ = new ArrayList<StockInfo>(stockInfoList_);
          bitField0_ |= 0x00000400;
         }
      }
      
      /**
       * Null while the field is in plain-list mode; once created, stockInfoList_ is set to null
       * and every accessor below routes through this field builder instead.
       */
      private RepeatedFieldBuilderV3<
          StockInfo, StockInfo.Builder, StockInfoOrBuilder> stockInfoListBuilder_;
      
      /**
       * In plain-list mode this returns a read-only view of the current list rather than a copy,
       * so callers cannot edit the builder's list through it.
       */
      public List<StockInfo> getStockInfoListList() {
        if (stockInfoListBuilder_ == null) {
          return Collections.unmodifiableList(stockInfoList_);
        } else {
          return stockInfoListBuilder_.getMessageList();
        }
      }
      public int getStockInfoListCount() {
        if (stockInfoListBuilder_ == null) {
          return stockInfoList_.size();
        } else {
          return stockInfoListBuilder_.getCount();
        }
      }
      public StockInfo getStockInfoList(int index) {
        if (stockInfoListBuilder_ == null) {
          return stockInfoList_.get(index);
        } else {
          return stockInfoListBuilder_.getMessage(index);
        }
      }
      /**
       * Plain-list mode rejects a null value, copies the list if it is shared and replaces the
       * element; in field-builder mode the value goes to the field builder as is. An index outside
       * the list throws.
       */
      public Builder setStockInfoList(
          int index, StockInfo value) {
        if (stockInfoListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockInfoListIsMutable();
          stockInfoList_.set(index, value);
          onChanged();
        } else {
          stockInfoListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build on the supplied builder, so an uninitialized StockInfo is rejected here rather
       * than later when this message is built.
       */
      public Builder setStockInfoList(
          int index, StockInfo.Builder builderForValue) {
        if (stockInfoListBuilder_ == null) {
          ensureStockInfoListIsMutable();
          stockInfoList_.set(index, builderForValue.build());
          onChanged();
        } else {
          stockInfoListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addStockInfoList(StockInfo value) {
        if (stockInfoListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockInfoListIsMutable();
          stockInfoList_.add(value);
          onChanged();
        } else {
          stockInfoListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index, shifting later entries up; index may equal the current count, which
       * appends.
       */
      public Builder addStockInfoList(
          int index, StockInfo value) {
        if (stockInfoListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureStockInfoListIsMutable();
          stockInfoList_.add(index, value);
          onChanged();
        } else {
          stockInfoListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addStockInfoList(
          StockInfo.Builder builderForValue) {
        if (stockInfoListBuilder_ == null) {
          ensureStockInfoListIsMutable();
          stockInfoList_.add(builderForValue.build());
          onChanged();
        } else {
          stockInfoListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addStockInfoList(
          int index, StockInfo.Builder builderForValue) {
        if (stockInfoListBuilder_ == null) {
          ensureStockInfoListIsMutable();
          stockInfoList_.add(index, builderForValue.build());
          onChanged();
        } else {
          stockInfoListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends every element of values in iteration order, after making sure the builder owns its
       * list.
       */
      public Builder addAllStockInfoList(
          Iterable<? extends StockInfo> values) {
        if (stockInfoListBuilder_ == null) {
          ensureStockInfoListIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, stockInfoList_);
          onChanged();
        } else {
          stockInfoListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Plain-list mode returns to the shared empty list and clears the ownership bit, so the old
       * list is left untouched for any message built from it.
       */
      public Builder clearStockInfoList() {
        if (stockInfoListBuilder_ == null) {
          stockInfoList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000400);
          onChanged();
        } else {
          stockInfoListBuilder_.clear();
        }
        return this;
      }
      /**
       * Copies a shared list before removing, so a message built earlier keeps its entry; an index
       * outside the list throws.
       */
      public Builder removeStockInfoList(int index) {
        if (stockInfoListBuilder_ == null) {
          ensureStockInfoListIsMutable();
          stockInfoList_.remove(index);
          onChanged();
        } else {
          stockInfoListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches the field to field-builder mode if it is not already, then returns a live builder
       * for the entry; edits made through it appear in the next build.
       */
      public StockInfo.Builder getStockInfoListBuilder(
          int index) {
        return getStockInfoListFieldBuilder().getBuilder(index);
      }
      public StockInfoOrBuilder getStockInfoListOrBuilder(
          int index) {
        if (stockInfoListBuilder_ == null) {
          return stockInfoList_.get(index);  } else {
          return stockInfoListBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends StockInfoOrBuilder> 
           getStockInfoListOrBuilderList() {
        if (stockInfoListBuilder_ != null) {
          return stockInfoListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(stockInfoList_);
        }
      }
      /**
       * Appends a default StockInfo and returns its live builder, switching to field-builder mode
       * first if needed.
       */
      public StockInfo.Builder addStockInfoListBuilder() {
        return getStockInfoListFieldBuilder().addBuilder(
            StockInfo.getDefaultInstance());
      }
      public StockInfo.Builder addStockInfoListBuilder(
          int index) {
        return getStockInfoListFieldBuilder().addBuilder(
            index, StockInfo.getDefaultInstance());
      }
      public List<StockInfo.Builder> 
           getStockInfoListBuilderList() {
        return getStockInfoListFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use from the current list, then nulls stockInfoList_ so
       * that no code path keeps reading the plain list after the switch.
       */
      private RepeatedFieldBuilderV3<
          StockInfo, StockInfo.Builder, StockInfoOrBuilder> 
          getStockInfoListFieldBuilder() {
        if (stockInfoListBuilder_ == null) {
          stockInfoListBuilder_ = new RepeatedFieldBuilderV3<
              StockInfo, StockInfo.Builder, StockInfoOrBuilder>(
                  stockInfoList_,
                  ((bitField0_ & 0x00000400) == 0x00000400),
                  getParentForChildren(),
                  isClean());
          stockInfoList_ = null;
        }
        return stockInfoListBuilder_;
      }
      
      // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListMap siteListMapList = 12;
      private List<InfoNewsSubscribeRule.SiteListMap> siteListMapList_ =
        Collections.emptyList();
      /**
       * Same copy-on-first-edit rule as ensureStockInfoListIsMutable, tracked by ownership bit
       * 0x800.
       */
      private void ensureSiteListMapListIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          siteListMapList_ = new ArrayList<InfoNewsSubscribeRule.SiteListMap>(siteListMapList_);
          bitField0_ |= 0x00000800;
         }
      }
      
      /**
       * Same mode switch as stockInfoListBuilder_, for the siteListMapList field; while it is
       * non-null, siteListMapList_ is null.
       */
      private RepeatedFieldBuilder<
          InfoNewsSubscribeRule.SiteListMap, InfoNewsSubscribeRule.SiteListMap.Builder, InfoNewsSubscribeRule.SiteListMapOrBuilder> siteListMapListBuilder_;
      
      public List<InfoNewsSubscribeRule.SiteListMap> getSiteListMapListList() {
        if (siteListMapListBuilder_ == null) {
          return Collections.unmodifiableList(siteListMapList_);
        } else {
          return siteListMapListBuilder_.getMessageList();
        }
      }
      public int getSiteListMapListCount() {
        if (siteListMapListBuilder_ == null) {
          return siteListMapList_.size();
        } else {
          return siteListMapListBuilder_.getCount();
        }
      }
      public InfoNewsSubscribeRule.SiteListMap getSiteListMapList(int index) {
        if (siteListMapListBuilder_ == null) {
          return siteListMapList_.get(index);
        } else {
          return siteListMapListBuilder_.getMessage(index);
        }
      }
      /**
       * Same null check and copy-on-write as setStockInfoList, for SiteListMap entries.
       */
      public Builder setSiteListMapList(
          int index, InfoNewsSubscribeRule.SiteListMap value) {
        if (siteListMapListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListMapListIsMutable();
          siteListMapList_.set(index, value);
          onChanged();
        } else {
          siteListMapListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSiteListMapList(
          int index, InfoNewsSubscribeRule.SiteListMap.Builder builderForValue) {
        if (siteListMapListBuilder_ == null) {
          ensureSiteListMapListIsMutable();
          siteListMapList_.set(index, builderForValue.build());
          onChanged();
        } else {
          siteListMapListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends after copying a shared list; a null value is rejected in plain-list mode.
       */
      public Builder addSiteListMapList(InfoNewsSubscribeRule.SiteListMap value) {
        if (siteListMapListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListMapListIsMutable();
          siteListMapList_.add(value);
          onChanged();
        } else {
          siteListMapListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSiteListMapList(
          int index, InfoNewsSubscribeRule.SiteListMap value) {
        if (siteListMapListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListMapListIsMutable();
          siteListMapList_.add(index, value);
          onChanged();
        } else {
          siteListMapListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSiteListMapList(
          InfoNewsSubscribeRule.SiteListMap.Builder builderForValue) {
        if (siteListMapListBuilder_ == null) {
          ensureSiteListMapListIsMutable();
          siteListMapList_.add(builderForValue.build());
          onChanged();
        } else {
          siteListMapListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSiteListMapList(
          int index, InfoNewsSubscribeRule.SiteListMap.Builder builderForValue) {
        if (siteListMapListBuilder_ == null) {
          ensureSiteListMapListIsMutable();
          siteListMapList_.add(index, builderForValue.build());
          onChanged();
        } else {
          siteListMapListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSiteListMapList(
          Iterable<? extends InfoNewsSubscribeRule.SiteListMap> values) {
        if (siteListMapListBuilder_ == null) {
          ensureSiteListMapListIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, siteListMapList_);
          onChanged();
        } else {
          siteListMapListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns the field to the shared empty list and clears bit 0x800, leaving any previously
       * built message's list unchanged.
       */
      public Builder clearSiteListMapList() {
        if (siteListMapListBuilder_ == null) {
          siteListMapList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);
          onChanged();
        } else {
          siteListMapListBuilder_.clear();
        }
        return this;
      }
      public Builder removeSiteListMapList(int index) {
        if (siteListMapListBuilder_ == null) {
          ensureSiteListMapListIsMutable();
          siteListMapList_.remove(index);
          onChanged();
        } else {
          siteListMapListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Forces field-builder mode for siteListMapList and returns a live builder for the entry at
       * index.
       */
      public InfoNewsSubscribeRule.SiteListMap.Builder getSiteListMapListBuilder(
          int index) {
        return getSiteListMapListFieldBuilder().getBuilder(index);
      }
      public InfoNewsSubscribeRule.SiteListMapOrBuilder getSiteListMapListOrBuilder(
          int index) {
        if (siteListMapListBuilder_ == null) {
          return siteListMapList_.get(index);  } else {
          return siteListMapListBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends InfoNewsSubscribeRule.SiteListMapOrBuilder> 
           getSiteListMapListOrBuilderList() {
        if (siteListMapListBuilder_ != null) {
          return siteListMapListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(siteListMapList_);
        }
      }
      public InfoNewsSubscribeRule.SiteListMap.Builder addSiteListMapListBuilder() {
        return getSiteListMapListFieldBuilder().addBuilder(
            InfoNewsSubscribeRule.SiteListMap.getDefaultInstance());
      }
      public InfoNewsSubscribeRule.SiteListMap.Builder addSiteListMapListBuilder(
          int index) {
        return getSiteListMapListFieldBuilder().addBuilder(
            index, InfoNewsSubscribeRule.SiteListMap.getDefaultInstance());
      }
      public List<InfoNewsSubscribeRule.SiteListMap.Builder> 
           getSiteListMapListBuilderList() {
        return getSiteListMapListFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder once from the current siteListMapList_, passing whether bit
       * 0x800 marks it as owned, and then nulls the plain list.
       */
      private RepeatedFieldBuilder<
          InfoNewsSubscribeRule.SiteListMap, InfoNewsSubscribeRule.SiteListMap.Builder, InfoNewsSubscribeRule.SiteListMapOrBuilder> 
          getSiteListMapListFieldBuilder() {
        if (siteListMapListBuilder_ == null) {
          siteListMapListBuilder_ = new RepeatedFieldBuilder<
              InfoNewsSubscribeRule.SiteListMap, InfoNewsSubscribeRule.SiteListMap.Builder, InfoNewsSubscribeRule.SiteListMapOrBuilder>(
                  siteListMapList_,
                  ((bitField0_ & 0x00000800) == 0x00000800),
                  getParentForChildren(),
                  isClean());
          siteListMapList_ = null;
        }
        return siteListMapListBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule)
    }
    
    static {
      // Built without a parent builder and then filled by initFields, giving an instance whose
      // fields all hold defaults and whose presence bits are all clear.
      defaultInstance = new InfoNewsSubscribeRule(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule)
  
  public interface SiteListDtoOrBuilder
      extends MessageOrBuilder {
    
    // optional string siteId = 1;
    boolean hasSiteId();
    /**
     * Returns the empty string when siteId is unset; hasSiteId reports whether it was set.
     */
    String getSiteId();
    ByteString
        getSiteIdBytes();
    
    // optional string siteName = 2;
    boolean hasSiteName();
    String getSiteName();
    ByteString
        getSiteNameBytes();
  }
  /**
   * Message with two optional strings, siteId and siteName, using presence bits 0x001 and 0x002
   * and the same lazy String and ByteString storage as the top-level message.
   */
  public static final class SiteListDto extends
      GeneratedMessage
      implements SiteListDtoOrBuilder {
    // Use SiteListDto.newBuilder() to construct.
    private SiteListDto(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance in the static block below.
     */
    private SiteListDto(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final SiteListDto defaultInstance;
    public static SiteListDto getDefaultInstance() {
      return defaultInstance;
    }
    
    public SiteListDto getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SiteListDto(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from defaults, then reads tags until the input ends; a repeated siteId or siteName
      // tag keeps the last value read.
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
            // Tag 10 is field 1, length-delimited (1 shifted left by 3, or 2); the bytes are
            // stored undecoded.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              siteId_ = bs;
              break;
            }
            // Tag 18 is field 2, length-delimited (2 shifted left by 3, or 2).
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              siteName_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so an unfinished message carried by the exception
        // still has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SiteListDto.class, Builder.class);
    }
    
    /**
     * Same parser contract as the top-level PARSER: parsePartialFrom skips the isInitialized
     * check.
     */
    public static Parser<SiteListDto> PARSER =
        new AbstractParser<SiteListDto>() {
      public SiteListDto parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SiteListDto(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<SiteListDto> getParserForType() {
      return PARSER;
    }
    
    private int bitField0_;
    // optional string siteId = 1;
    public static final int SITEID_FIELD_NUMBER = 1;
    private Object siteId_;
    public boolean hasSiteId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the stored bytes on first use and caches the String only when the bytes are valid
     * UTF-8, keeping invalid bytes so they are written back unchanged.
     */
    public String getSiteId() {
      Object ref = siteId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          siteId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String value once and caches the ByteString for writeTo and getSerializedSize.
     */
    public ByteString
        getSiteIdBytes() {
      Object ref = siteId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        siteId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string siteName = 2;
    public static final int SITENAME_FIELD_NUMBER = 2;
    private Object siteName_;
    public boolean hasSiteName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSiteName() {
      Object ref = siteName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          siteName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSiteNameBytes() {
      Object ref = siteName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        siteName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    private void initFields() {
      siteId_ = "";
      siteName_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Has no nested messages to check, so after the first call it always returns the cached true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes the set fields in number order, then unknown fields; for example siteId "ab" alone
     * produces 0x0A 0x02 followed by the two bytes of "ab", four bytes in total.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSiteIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSiteNameBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // For siteId "ab" alone this counts 1 tag byte, 1 length byte and 2 content bytes, 4 in
      // total, matching what writeTo produces.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getSiteIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getSiteNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static SiteListDto parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SiteListDto parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SiteListDto parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SiteListDto parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SiteListDto parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SiteListDto parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SiteListDto parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SiteListDto parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SiteListDto parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SiteListDto parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SiteListDto prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a new builder holding this message's set fields and presence bits.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements SiteListDtoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SiteListDto.class, Builder.class);
      }
      
      // Construct using com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.SiteListDto.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * SiteListDto has no message-typed fields, so there is no field builder to prepare.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets both strings to empty and clears their presence bits.
       */
      public Builder clear() {
        super.clear();
        siteId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        siteName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      /**
       * Copies through buildPartial and a merge, so the clone gets only the set fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor;
      }
      
      public SiteListDto getDefaultInstanceForType() {
        return SiteListDto.getDefaultInstance();
      }
      
      public SiteListDto build() {
        SiteListDto result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies both stored objects as they are and translates only the two presence bits into the
       * new message.
       */
      public SiteListDto buildPartial() {
        SiteListDto result = new SiteListDto(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.siteId_ = siteId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.siteName_ = siteName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof SiteListDto) {
          return mergeFrom((SiteListDto)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Overwrites siteId and siteName only where other has them set, copying the stored object
       * without decoding.
       */
      public Builder mergeFrom(SiteListDto other) {
        if (other == SiteListDto.getDefaultInstance()) return this;
        if (other.hasSiteId()) {
          bitField0_ |= 0x00000001;
          siteId_ = other.siteId_;
          onChanged();
        }
        if (other.hasSiteName()) {
          bitField0_ |= 0x00000002;
          siteName_ = other.siteName_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Always true because no field of this type needs checking.
       */
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * Merges a parsed message into this builder; on a parse error the partial result is still
       * merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SiteListDto parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SiteListDto) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // optional string siteId = 1;
      private Object siteId_ = "";
      public boolean hasSiteId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Same lazy decoding as the message's getSiteId, applied to the builder's own field.
       */
      public String getSiteId() {
        Object ref = siteId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            siteId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSiteIdBytes() {
        Object ref = siteId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          siteId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets presence bit 0x001 along with the value.
       */
      public Builder setSiteId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        siteId_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the empty default and clears bit 0x001.
       */
      public Builder clearSiteId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        siteId_ = getDefaultInstance().getSiteId();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; getSiteId will decode them with replacement
       * characters if they are invalid.
       */
      public Builder setSiteIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        siteId_ = value;
        onChanged();
        return this;
      }
      
      // optional string siteName = 2;
      private Object siteName_ = "";
      public boolean hasSiteName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getSiteName() {
        Object ref = siteName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            siteName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSiteNameBytes() {
        Object ref = siteName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          siteName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same null check and presence handling as setSiteId, for siteName and bit 0x002.
       */
      public Builder setSiteName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        siteName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSiteName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        siteName_ = getDefaultInstance().getSiteName();
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes for siteName without a UTF-8 check.
       */
      public Builder setSiteNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        siteName_ = value;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListDto)
    }
    
    static {
      defaultInstance = new SiteListDto(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListDto)
  }
  
  public interface SiteListMapOrBuilder
      extends MessageOrBuilder {
    
    // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListDto siteListDto = 1;
    List<InfoNewsSubscribeRule.SiteListDto> 
        getSiteListDtoList();
    /**
     * Index must lie in 0 to getSiteListDtoCount() minus 1; List.get throws outside that range.
     */
    InfoNewsSubscribeRule.SiteListDto getSiteListDto(int index);
    int getSiteListDtoCount();
    List<? extends InfoNewsSubscribeRule.SiteListDtoOrBuilder> 
        getSiteListDtoOrBuilderList();
    InfoNewsSubscribeRule.SiteListDtoOrBuilder getSiteListDtoOrBuilder(
        int index);
  }
  /**
   * Message holding one repeated field of SiteListDto entries under field number 1 and nothing
   * else; it has no presence bits because repeated fields have none.
   */
  public static final class SiteListMap extends
      GeneratedMessage
      implements SiteListMapOrBuilder {
    // Use SiteListMap.newBuilder() to construct.
    private SiteListMap(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block below to create the default instance.
     */
    private SiteListMap(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final SiteListMap defaultInstance;
    public static SiteListMap getDefaultInstance() {
      return defaultInstance;
    }
    
    public SiteListMap getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads field-1 entries in wire order into a list allocated on first occurrence, keeping any
     * other tag as an unknown field.
     */
    private SiteListMap(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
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
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited (1 shifted left by 3, or 2), each one a nested
            // SiteListDto parsed by that type's PARSER.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                siteListDto_ = new ArrayList<InfoNewsSubscribeRule.SiteListDto>();
                mutable_bitField0_ |= 0x00000001;
              }
              siteListDto_.add(input.readMessage(InfoNewsSubscribeRule.SiteListDto.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Seals the list whether or not parsing succeeded, so an unfinished message is no more
        // mutable than a finished one.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          siteListDto_ = Collections.unmodifiableList(siteListDto_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SiteListMap.class, Builder.class);
    }
    
    public static Parser<SiteListMap> PARSER =
        new AbstractParser<SiteListMap>() {
      public SiteListMap parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SiteListMap(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<SiteListMap> getParserForType() {
      return PARSER;
    }
    
    // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListDto siteListDto = 1;
    public static final int SITELISTDTO_FIELD_NUMBER = 1;
    /**
     * Never null: the empty default, a sealed parsed list or a list from buildPartial, returned to
     * callers without copying.
     */
    private List<InfoNewsSubscribeRule.SiteListDto> siteListDto_;
    public List<InfoNewsSubscribeRule.SiteListDto> getSiteListDtoList() {
      return siteListDto_;
    }
    public List<? extends InfoNewsSubscribeRule.SiteListDtoOrBuilder> 
        getSiteListDtoOrBuilderList() {
      return siteListDto_;
    }
    public int getSiteListDtoCount() {
      return siteListDto_.size();
    }
    public InfoNewsSubscribeRule.SiteListDto getSiteListDto(int index) {
      return siteListDto_.get(index);
    }
    public InfoNewsSubscribeRule.SiteListDtoOrBuilder getSiteListDtoOrBuilder(
        int index) {
      return siteListDto_.get(index);
    }
    
    private void initFields() {
      siteListDto_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true after the first call, because SiteListDto entries have nothing to check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes each entry as a separate field-1 record; for one entry whose siteId is "ab", that is
     * 0x0A, the length 4, then the entry's four bytes, six bytes in all.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < siteListDto_.size(); i++) {
        output.writeMessage(1, siteListDto_.get(i));
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length prefix and nested size for each entry plus unknown fields, and caches the
     * total for the writeMessage calls made by an enclosing message.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      for (int i = 0; i < siteListDto_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, siteListDto_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }
    
    public static SiteListMap parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SiteListMap parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SiteListMap parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SiteListMap parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SiteListMap parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SiteListMap parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SiteListMap parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SiteListMap parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SiteListMap parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SiteListMap parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SiteListMap prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements SiteListMapOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SiteListMap.class, Builder.class);
      }
      
      // Construct using com.calnetor.bdb.rrp.common.pb.bean.InfoNewsSubscribeRuleProto.InfoNewsSubscribeRule.SiteListMap.newBuilder()
      private Builder() {
        // Switches the siteListDto field to field-builder mode at construction only when
        // alwaysUseFieldBuilders is set.
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getSiteListDtoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Returns the list to the shared empty list, or clears the field builder when one is in use.
       */
      public Builder clear() {
        super.clear();
        if (siteListDtoBuilder_ == null) {
          siteListDto_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          siteListDtoBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InfoNewsSubscribeRuleProto.internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor;
      }
      
      public SiteListMap getDefaultInstanceForType() {
        return SiteListMap.getDefaultInstance();
      }
      
      public SiteListMap build() {
        SiteListMap result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Seals an owned list and clears its ownership bit before handing it to the new message, so
       * the next builder edit copies it rather than changing the built message.
       */
      public SiteListMap buildPartial() {
        SiteListMap result = new SiteListMap(this);
        int from_bitField0_ = bitField0_;
        if (siteListDtoBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            siteListDto_ = Collections.unmodifiableList(siteListDto_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.siteListDto_ = siteListDto_;
        } else {
          result.siteListDto_ = siteListDtoBuilder_.build();
        }
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof SiteListMap) {
          return mergeFrom((SiteListMap)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Appends other's entries; an empty builder list simply shares other's unmodifiable list
       * until the first edit copies it.
       */
      public Builder mergeFrom(SiteListMap other) {
        if (other == SiteListMap.getDefaultInstance()) return this;
        if (siteListDtoBuilder_ == null) {
          if (!other.siteListDto_.isEmpty()) {
            if (siteListDto_.isEmpty()) {
              siteListDto_ = other.siteListDto_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureSiteListDtoIsMutable();
              siteListDto_.addAll(other.siteListDto_);
            }
            onChanged();
          }
        } else {
          if (!other.siteListDto_.isEmpty()) {
            if (siteListDtoBuilder_.isEmpty()) {
              siteListDtoBuilder_.dispose();
              siteListDtoBuilder_ = null;
              siteListDto_ = other.siteListDto_;
              bitField0_ = (bitField0_ & ~0x00000001);
              siteListDtoBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getSiteListDtoFieldBuilder() : null;
            } else {
              siteListDtoBuilder_.addAllMessages(other.siteListDto_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        SiteListMap parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SiteListMap) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;
      
      // repeated .com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListDto siteListDto = 1;
      private List<InfoNewsSubscribeRule.SiteListDto> siteListDto_ =
        Collections.emptyList();
      /**
       * Copies the list into an owned ArrayList on the first edit and sets bit 0x001; later edits
       * reuse it.
       */
      private void ensureSiteListDtoIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          siteListDto_ = new ArrayList<InfoNewsSubscribeRule.SiteListDto>(siteListDto_);
          bitField0_ |= 0x00000001;
         }
      }
      
      /**
       * Null in plain-list mode; once created, siteListDto_ is null and accessors route through
       * it.
       */
      private RepeatedFieldBuilder<
          InfoNewsSubscribeRule.SiteListDto, InfoNewsSubscribeRule.SiteListDto.Builder, InfoNewsSubscribeRule.SiteListDtoOrBuilder> siteListDtoBuilder_;
      
      public List<InfoNewsSubscribeRule.SiteListDto> getSiteListDtoList() {
        if (siteListDtoBuilder_ == null) {
          return Collections.unmodifiableList(siteListDto_);
        } else {
          return siteListDtoBuilder_.getMessageList();
        }
      }
      public int getSiteListDtoCount() {
        if (siteListDtoBuilder_ == null) {
          return siteListDto_.size();
        } else {
          return siteListDtoBuilder_.getCount();
        }
      }
      public InfoNewsSubscribeRule.SiteListDto getSiteListDto(int index) {
        if (siteListDtoBuilder_ == null) {
          return siteListDto_.get(index);
        } else {
          return siteListDtoBuilder_.getMessage(index);
        }
      }
      /**
       * Rejects null in plain-list mode, copies a shared list, then replaces the element at index.
       */
      public Builder setSiteListDto(
          int index, InfoNewsSubscribeRule.SiteListDto value) {
        if (siteListDtoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListDtoIsMutable();
          siteListDto_.set(index, value);
          onChanged();
        } else {
          siteListDtoBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSiteListDto(
          int index, InfoNewsSubscribeRule.SiteListDto.Builder builderForValue) {
        if (siteListDtoBuilder_ == null) {
          ensureSiteListDtoIsMutable();
          siteListDto_.set(index, builderForValue.build());
          onChanged();
        } else {
          siteListDtoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSiteListDto(InfoNewsSubscribeRule.SiteListDto value) {
        if (siteListDtoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListDtoIsMutable();
          siteListDto_.add(value);
          onChanged();
        } else {
          siteListDtoBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSiteListDto(
          int index, InfoNewsSubscribeRule.SiteListDto value) {
        if (siteListDtoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSiteListDtoIsMutable();
          siteListDto_.add(index, value);
          onChanged();
        } else {
          siteListDtoBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSiteListDto(
          InfoNewsSubscribeRule.SiteListDto.Builder builderForValue) {
        if (siteListDtoBuilder_ == null) {
          ensureSiteListDtoIsMutable();
          siteListDto_.add(builderForValue.build());
          onChanged();
        } else {
          siteListDtoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSiteListDto(
          int index, InfoNewsSubscribeRule.SiteListDto.Builder builderForValue) {
        if (siteListDtoBuilder_ == null) {
          ensureSiteListDtoIsMutable();
          siteListDto_.add(index, builderForValue.build());
          onChanged();
        } else {
          siteListDtoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends every element of values in iteration order after making the list owned.
       */
      public Builder addAllSiteListDto(
          Iterable<? extends InfoNewsSubscribeRule.SiteListDto> values) {
        if (siteListDtoBuilder_ == null) {
          ensureSiteListDtoIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, siteListDto_);
          onChanged();
        } else {
          siteListDtoBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Restores the shared empty list and clears the ownership bit, leaving earlier built
       * messages untouched.
       */
      public Builder clearSiteListDto() {
        if (siteListDtoBuilder_ == null) {
          siteListDto_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          siteListDtoBuilder_.clear();
        }
        return this;
      }
      public Builder removeSiteListDto(int index) {
        if (siteListDtoBuilder_ == null) {
          ensureSiteListDtoIsMutable();
          siteListDto_.remove(index);
          onChanged();
        } else {
          siteListDtoBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Forces field-builder mode and returns a live builder for the entry, whose edits show up in
       * the next build.
       */
      public InfoNewsSubscribeRule.SiteListDto.Builder getSiteListDtoBuilder(
          int index) {
        return getSiteListDtoFieldBuilder().getBuilder(index);
      }
      public InfoNewsSubscribeRule.SiteListDtoOrBuilder getSiteListDtoOrBuilder(
          int index) {
        if (siteListDtoBuilder_ == null) {
          return siteListDto_.get(index);  } else {
          return siteListDtoBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends InfoNewsSubscribeRule.SiteListDtoOrBuilder> 
           getSiteListDtoOrBuilderList() {
        if (siteListDtoBuilder_ != null) {
          return siteListDtoBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(siteListDto_);
        }
      }
      public InfoNewsSubscribeRule.SiteListDto.Builder addSiteListDtoBuilder() {
        return getSiteListDtoFieldBuilder().addBuilder(
            InfoNewsSubscribeRule.SiteListDto.getDefaultInstance());
      }
      public InfoNewsSubscribeRule.SiteListDto.Builder addSiteListDtoBuilder(
          int index) {
        return getSiteListDtoFieldBuilder().addBuilder(
            index, InfoNewsSubscribeRule.SiteListDto.getDefaultInstance());
      }
      public List<InfoNewsSubscribeRule.SiteListDto.Builder> 
           getSiteListDtoBuilderList() {
        return getSiteListDtoFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder once, handing over the list with its ownership flag, then nulls
       * siteListDto_ so the plain list is no longer used.
       */
      private RepeatedFieldBuilder<
          InfoNewsSubscribeRule.SiteListDto, InfoNewsSubscribeRule.SiteListDto.Builder, InfoNewsSubscribeRule.SiteListDtoOrBuilder> 
          getSiteListDtoFieldBuilder() {
        if (siteListDtoBuilder_ == null) {
          siteListDtoBuilder_ = new RepeatedFieldBuilder<
              InfoNewsSubscribeRule.SiteListDto, InfoNewsSubscribeRule.SiteListDto.Builder, InfoNewsSubscribeRule.SiteListDtoOrBuilder>(
                  siteListDto_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          siteListDto_ = null;
        }
        return siteListDtoBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListMap)
    }
    
    static {
      // The all-defaults instance that mergeFrom skips by identity.
      defaultInstance = new SiteListMap(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:com.calnetor.bdb.rrp.common.pb.InfoNewsSubscribeRule.SiteListMap)
  }
  }
  
  /**
   * Set once by the static block below and read by the top-level message's getDescriptor and by
   * its Builder.
   */
  private static final Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor;
  /**
   * Not final because it is created in the static block after the file descriptor is built; the
   * message and Builder call ensureFieldAccessorsInitialized on it lazily.
   */
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built by the static block below; it is non-null only after this
   * class has finished initialising.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across string literals; it has to agree with the field
    // numbers, wire types and nesting that the parse constructors, writeTo and the accessor tables
    // use, or reflection and the hand-written switch cases will disagree.
    String[] descriptorData = {
      "\n\033InfoNewsSubscribeRule.proto\022\036com.calne" +
      "tor.bdb.rrp.common.pb\032\017StockInfo.proto\"\213\004" +
      "\n\025InfoNewsSubscribeRule\022\013\n\003uid\030\001 \001(\003\022\020\n\010" +
      "userName\030\002 \001(\t\022\014\n\004name\030\003 \001(\t\022\016\n\006status\030" +
      "\004 \001(\010\022\023\n\013orderNumber\030\005 \001(\005\022\020\n\010category\030" +
      "\006 \001(\005\022\020\n\010keywords\030\007 \001(\t\022\024\n\014keywordsType\030" +
      "\010 \001(\005\022\027\n\017sourceMechanism\030\t \001(\t\022\027\n\017relate" +
      "dIndustry\030\n \001(\t\022@\n\rstockInfoList\030\013 \003(\0132)" +
      ".com.calnetor.bdb.rrp.common.pb.StockInfo" +
      "\022Z\n\017siteListMapList\030\014 \003(\0132A.com.calnetor" +
      ".bdb.rrp.common.pb.InfoNewsSubscribeRule",
      ".SiteListMap\032e\n\013SiteListMap\022V\n\013siteListD" +
      "to\030\001 \003(\0132A.com.calnetor.bdb.rrp.common.pb" +
      ".InfoNewsSubscribeRule.SiteListDto\032/\n\013Si" +
      "teListDto\022\016\n\006siteId\030\001 \001(\t\022\020\n\010siteName\030\002" +
      " \001(\tBA\n#com.calnetor.bdb.rrp.common.pb.be" +
      "anB\032InfoNewsSubscribeRuleProto"
    };
    // Receives the built file descriptor and stores it in the static field so the lookups below
    // can reach it; returning null means no extension registry is produced.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the string data, resolving its StockInfo reference against
    // StockInfoProto's descriptor, which must therefore be available first.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] {
        StockInfoProto.getDescriptor(),
      }, assigner);
    // Index 0 of the top-level message types; the lookup depends on the type order inside the
    // descriptor data.
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names in declaration order; each name X is matched reflectively to getX, hasX, setX
    // and similar accessors, so renaming an accessor without updating this array breaks reflective
    // access when ensureFieldAccessorsInitialized first runs.
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor,
        new String[] { "Uid", "UserName", "Name", "Status", "OrderNumber", "Category", "Keywords", "KeywordsType", "SourceMechanism", "RelatedIndustry", "StockInfoList", "SiteListMapList", });
    // Nested type 0 of the top-level message; this index and the 1 used for SiteListDto below
    // follow the nesting order in the descriptor data.
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor =
      internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor.getNestedTypes().get(0);
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListMap_descriptor,
        new String[] { "SiteListDto", });
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor =
      internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_descriptor.getNestedTypes().get(1);
    // Names matched to getSiteId, getSiteName and their siblings on SiteListDto and its Builder.
    internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_calnetor_bdb_rrp_common_pb_InfoNewsSubscribeRule_SiteListDto_descriptor,
        new String[] { "SiteId", "SiteName", });
    StockInfoProto.getDescriptor();
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}

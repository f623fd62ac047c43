/*
 * Fluent builder over one Session message that starts from Session.DEFAULT_INSTANCE and edits the
 * instance held by MessageBuilder. Every mutator first checks isBuilt and, when it is set, calls
 * makeMutableCopy and clears the flag before writing, so that step must stay ahead of any write.
 * Scalar setters store a value and set a presence bit in bitField0 or bitField1. The matching
 * clear methods unset that bit and restore zero, false or the default instance's value. Many
 * string and repeated-field edits delegate to static Session helpers while the rest write fields
 * directly, and mutators return this for chaining.
 */
package garteto.measurement;

import java.util.Collections;
import java.util.List;

public final class EventBuilder2 extends MessageBuilder<Session, EventBuilder2> implements MessageFactory {
    public EventBuilder2() {
        super(Session.DEFAULT_INSTANCE);
    }

    public EventBuilder2(MessageMarker builderParent) {
        super(Session.DEFAULT_INSTANCE);
    }

    /**
     * Getters read instance fields directly and ignore presence bits, so an unset field reports
     * whatever value the instance holds rather than an absent marker.
     */
    public final String getName() {
        Session instance = (Session)this.instance;
        return instance.name;
    }

    public final long getDuration() {
        Session instance = (Session)this.instance;
        return instance.duration;
    }

    public final long getDelay() {
        Session instance = (Session)this.instance;
        return instance.delay;
    }

    public final String getLabel() {
        Session instance = (Session)this.instance;
        return instance.label;
    }

    public final String getTitle() {
        Session instance = (Session)this.instance;
        return instance.title;
    }

    /**
     * Counts only the events list; rules are counted separately by getRuleCount.
     */
    public final int getEventCount() {
        Session instance = (Session)this.instance;
        return instance.events.size();
    }

    /**
     * The index must lie between 0 and getRuleCount() - 1; the list's own get decides what happens
     * outside that range.
     */
    public final Rule getRuleAt(int index) {
        Session instance = (Session)this.instance;
        return instance.rules.get(index);
    }

    /**
     * The isBuilt check runs first so that makeMutableCopy happens before Session.setRuleAt writes
     * into the instance.
     */
    public final EventBuilder2 setRuleAt(int index, Rule value) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session instance = (Session) this.instance;
        Session.setRuleAt(instance, index, value);
        return this;
    }

    public final EventBuilder2 addRule(Rule value) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.addRule((Session)this.instance, value);
        return this;
    }

    /**
     * Calls build on the given RuleBuilder at this moment and casts the result to Rule before
     * adding it; the cast fails if build yields another type.
     */
    public final EventBuilder2 addRule(RuleBuilder builder) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.addRule((Session)this.instance, (Rule) (builder.build()));
        return this;
    }

    /**
     * The mode value and its presence handling are left entirely to Session.setMode.
     */
    public final EventBuilder2 setMode(int mode) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setMode((Session)this.instance, mode);
        return this;
    }

    /**
     * The parameter named start fills the timestamp field under bit 0x2; setStart writes a
     * different field tracked in bitField1.
     */
    public final EventBuilder2 setTimestamp(long start) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x2;
        message.timestamp = start;
        return this;
    }

    /**
     * Duration, delay, offset and window take the consecutive presence bits 0x4, 0x8, 0x10 and
     * 0x20 of bitField0.
     */
    public final EventBuilder2 setDuration(long duration) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x4;
        message.duration = duration;
        return this;
    }

    public final EventBuilder2 setDelay(long delay) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x8;
        message.delay = delay;
        return this;
    }

    public final EventBuilder2 setOffset(long offset) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x10;
        message.offset = offset;
        return this;
    }

    /**
     * 0xFFFFFFEF is the complement of 0x10, the bit setOffset sets, so only the offset presence
     * bit is cleared before the value returns to 0.
     */
    public final EventBuilder2 clearOffset() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFFFFFEF;
        message.offset = 0L;
        return this;
    }

    public final EventBuilder2 setWindow(long window) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x20;
        message.window = window;
        return this;
    }

    /**
     * 0xFFFFFFDF is the complement of 0x20 and undoes exactly the bit set by setWindow.
     */
    public final EventBuilder2 clearWindow() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFFFFFDF;
        message.window = 0L;
        return this;
    }

    /**
     * Takes no argument: it stores the int 1 in enabled and marks bit 0x1.
     */
    public final EventBuilder2 setEnabled() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x1;
        message.enabled = 1;
        return this;
    }

    /**
     * Mask 0xFFFBFFFF clears bit 0x40000; category is restored from the default instance rather
     * than set to null.
     */
    public final EventBuilder2 clearCategory() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFFBFFFF;
        message.category = Session.DEFAULT_INSTANCE.category;
        return this;
    }

    public final EventBuilder2 setLabel(String label) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setLabel((Session)this.instance, label);
        return this;
    }

    public final EventBuilder2 setVersion(int version) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x2000000;
        message.version = version;
        return this;
    }

    /**
     * Takes no argument and writes the fixed string "android" under bit 0x40.
     */
    public final EventBuilder2 setPlatform() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x40;
        message.platform = "android";
        return this;
    }

    /**
     * Latency records presence in bit 0x80000 of bitField0.
     */
    public final EventBuilder2 setLatency(long latency) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x80000;
        message.latency = latency;
        return this;
    }

    /**
     * Mask 0xEFFFFFFF clears bit 0x10000000, and locale comes back from the default instance.
     */
    public final EventBuilder2 clearLocale() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xEFFFFFFF;
        message.locale = Session.DEFAULT_INSTANCE.locale;
        return this;
    }

    /**
     * Expiry and revision use the high bits 0x20000000 and 0x40000000 of bitField0.
     */
    public final EventBuilder2 setExpiry(long expiry) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x20000000;
        message.expiry = expiry;
        return this;
    }

    /**
     * Mask 0xFFFEFFFF clears bit 0x10000; tag is restored from the default instance.
     */
    public final EventBuilder2 clearTag() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFFEFFFF;
        message.tag = Session.DEFAULT_INSTANCE.tag;
        return this;
    }

    public final EventBuilder2 setRevision(long revision) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x40000000;
        message.revision = revision;
        return this;
    }

    public final EventBuilder2 setSource(String source) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setSource((Session)this.instance, source);
        return this;
    }

    /**
     * Bit 0x20000 is marked even when false is passed, so the field still counts as present; only
     * clearRequired, whose mask 0xFFFDFFFF is the complement of 0x20000, unsets it.
     */
    public final EventBuilder2 setRequired(boolean required) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x20000;
        message.required = required;
        return this;
    }

    public final EventBuilder2 clearRequired() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFFDFFFF;
        message.required = false;
        return this;
    }

    public final EventBuilder2 resetFlags() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        int flagMask = Session.flagMask;
        throw null;
    }

    public final EventBuilder2 setNamespace(String namespace) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setNamespace((Session)this.instance, namespace);
        return this;
    }

    public final EventBuilder2 setSubject(String subject) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setSubject((Session)this.instance, subject);
        return this;
    }

    public final EventBuilder2 setComment(String comment) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setComment((Session)this.instance, comment);
        return this;
    }

    /**
     * Wraps the current events list with Collections.unmodifiableList, giving a read-only view
     * rather than a copy.
     */
    public final List<BatchRecord> getEventsList() {
        Session instance = (Session) this.instance;
        return Collections.unmodifiableList(instance.events);
    }

    public final BatchRecord getEventAt(int index) {
        Session instance = (Session) this.instance;
        return instance.events.get(index);
    }

    /**
     * Builds the EventBuilder at call time and stores the result at an existing index through
     * Session.setEventAt.
     */
    public final EventBuilder2 setEventAt(int index, EventBuilder eventBuilder) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setEventAt((Session)this.instance, index, eventBuilder.build());
        return this;
    }

    public final EventBuilder2 addEvent(EventBuilder eventBuilder) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.addEvent((Session)this.instance, eventBuilder.build());
        return this;
    }

    /**
     * Appends already-built BatchRecord values, whereas addEvent takes a builder and builds it
     * first.
     */
    public final EventBuilder2 addAllEvents(Iterable<? extends BatchRecord> values) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.addAllEvents((Session) this.instance, values);
        return this;
    }

    public final List<Rule> getRulesList() {
        Session instance = (Session) this.instance;
        return Collections.unmodifiableList(instance.rules);
    }

    public final int getRuleCount() {
        Session instance = (Session) this.instance;
        return instance.rules.size();
    }

    /**
     * The whole reset is delegated to Session.clearFlags.
     */
    public final EventBuilder2 clearFlags() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.clearFlags((Session)this.instance);
        return this;
    }

    /**
     * Despite its name, this clears the metadata field: mask 0xFFDFFFFF removes bit 0x200000, the
     * same bit setMetadata sets.
     */
    public final EventBuilder2 clearSymbol() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0xFFDFFFFF;
        message.metadata = Session.DEFAULT_INSTANCE.metadata;
        return this;
    }

    /**
     * Stores the string as given under bit 0x200000 without going through a Session helper.
     */
    public final EventBuilder2 setMetadata(String metadata) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x200000;
        message.metadata = metadata;
        return this;
    }

    public final EventBuilder2 setPrefix(String prefix) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setPrefix((Session)this.instance, prefix);
        return this;
    }

    /**
     * Clearing goes through Session.clearVersion, while setVersion writes the field and bit
     * 0x2000000 directly.
     */
    public final EventBuilder2 clearVersion() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.clearVersion((Session)this.instance);
        return this;
    }

    public final EventBuilder2 setUrl(String url) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setUrl((Session)this.instance, url);
        return this;
    }

    /**
     * Takes no argument and stores the fixed value 42004 in defaultTimeout under bit 0x8000.
     */
    public final EventBuilder2 setDefaultTimeout() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x8000;
        message.defaultTimeout = 42004L;
        return this;
    }

    public final EventBuilder2 setDescription(String description) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setDescription((Session)this.instance, description);
        return this;
    }

    public final EventBuilder2 setFormat(String format) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setFormat((Session)this.instance, format);
        return this;
    }

    public final EventBuilder2 setPath(String path) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setPath((Session)this.instance, path);
        return this;
    }

    public final EventBuilder2 setAlias(String alias) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setAlias((Session)this.instance, alias);
        return this;
    }

    public final EventBuilder2 setNote(String note) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setNote((Session)this.instance, note);
        return this;
    }

    public final EventBuilder2 setTarget(String target) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setTarget((Session)this.instance, target);
        return this;
    }

    /**
     * Limit records presence in bit 0x400 and count in bit 0x100000 of bitField0.
     */
    public final EventBuilder2 setLimit(int limit) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x400;
        message.limit = limit;
        return this;
    }

    public final EventBuilder2 setCount(int count) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x100000;
        message.count = count;
        return this;
    }

    /**
     * Replaces an immutable children list with a mutable copy from
     * GeneratedMessageBase.makeMutableList before BaseMessage.addAll, so the append never targets
     * a list whose isMutable is false.
     */
    public final EventBuilder2 addAllChildren(Iterable<? extends EventChild> values) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        ProtoList<EventChild> protoList = message.children;
        if (!protoList.isMutable()) {
            message.children = GeneratedMessageBase.makeMutableList(protoList);
        }
        BaseMessage.addAll(values, message.children);
        return this;
    }

    /**
     * The parameter is named rate but is passed to Session.setSpan as the span value.
     */
    public final EventBuilder2 setSpan(int rate) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session.setSpan((Session)this.instance, rate);
        return this;
    }

    /**
     * Mask 0x7FFFFFFF clears the top bit 0x80000000 of bitField0; code returns to the default
     * instance's value.
     */
    public final EventBuilder2 clearCode() {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 &= 0x7FFFFFFF;
        message.code = Session.DEFAULT_INSTANCE.code;
        return this;
    }

    /**
     * Rank, start and end record presence in bitField1 (bits 0x2, 0x10 and 0x20), so a presence
     * check for them must read that word, not bitField0.
     */
    public final EventBuilder2 setRank(int rank) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField1 |= 0x2;
        message.rank = rank;
        return this;
    }

    /**
     * Like setRequired, this marks bit 0x800000 even when hidden is false.
     */
    public final EventBuilder2 setHidden(boolean hidden) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x800000;
        message.hidden = hidden;
        return this;
    }

    public final EventBuilder2 addAllIds(Iterable<? extends Integer> values) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        IntegerList check = message.ids;
        if (!check.isMutable()) {
            // Copy with doubled capacity, or 10 when empty.
            int size = check.size();
            int number = size != 0 ? size + size : 10 ;
            // The cast requires ids to be a GrowableIntList; for example, 7 immutable ids become a
            // mutable copy with room for 14 before addAll appends.
            message.ids = ((GrowableIntList) check).mutableCopyWithCapacity(number);
        }
        BaseMessage.addAll(values, message.ids);
        return this;
    }

    public final EventBuilder2 setStart(long start) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField1 |= 0x10;
        message.start = start;
        return this;
    }

    public final EventBuilder2 setEnd(long end) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField1 |= 0x20;
        message.end = end;
        return this;
    }

    /**
     * Counter records presence in bit 0x4000, next to defaultTimeout's 0x8000.
     */
    public final EventBuilder2 setCounter(long counter) {
        if (isBuilt) {
            makeMutableCopy();
            isBuilt = false;
        }
        Session message = (Session)this.instance;
        message.bitField0 |= 0x4000;
        message.counter = counter;
        return this;
    }
}

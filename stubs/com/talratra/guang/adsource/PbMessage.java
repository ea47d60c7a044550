// Stand-in base for the maker's protobuf beans (their generated classes are in no file): a typed message over a
// DynamicMessage whose descriptor is built from the fields the callers use. The maker's field numbers are unknown,
// so fields are numbered in the order they are listed.
package com.talratra.guang.adsource;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {
    private static final Map<String, FieldDescriptorProto.Type> TYPES = Map.of("s", FieldDescriptorProto.Type.TYPE_STRING,
            "b", FieldDescriptorProto.Type.TYPE_BOOL, "i", FieldDescriptorProto.Type.TYPE_INT32,
            "l", FieldDescriptorProto.Type.TYPE_INT64, "d", FieldDescriptorProto.Type.TYPE_DOUBLE);

    public final DynamicMessage m;

    protected PbMessage(DynamicMessage m) { this.m = m; }

    protected abstract M wrap(DynamicMessage d);

    /** Builds one file's messages: name, then "field:type ..." (s, b, i, l, d, or a message name; * = repeated). */
    public static Descriptors.FileDescriptor file(String pkg, String... spec) {
        FileDescriptorProto.Builder f = FileDescriptorProto.newBuilder().setName(pkg + ".proto").setPackage(pkg);
        for (int i = 0; i < spec.length; i += 2) {
            DescriptorProto.Builder d = DescriptorProto.newBuilder().setName(spec[i]);
            String[] fields = spec[i + 1].split(" ");
            for (int n = 0; n < fields.length; n++) {
                String[] p = fields[n].split(":");
                boolean repeated = p[1].startsWith("*");
                String t = repeated ? p[1].substring(1) : p[1];
                FieldDescriptorProto.Builder fd = FieldDescriptorProto.newBuilder().setName(p[0]).setNumber(n + 1)
                        .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
                if (TYPES.containsKey(t)) fd.setType(TYPES.get(t));
                else fd.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName("." + pkg + "." + t);
                d.addField(fd);
            }
            f.addMessageType(d);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(f.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected Object get(String name) { return m.getField(m.getDescriptorForType().findFieldByName(name)); }

    protected String getString(String name) { return (String) get(name); }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getList(String name, Function<DynamicMessage, T> wrapper) {
        List<T> out = new ArrayList<>();
        // The list is built anew on each call, so changing it never changes the message; the
        // getters of generated protobuf classes return an unmodifiable list that throws
        // UnsupportedOperationException when changed.
        for (Object o : (List<Object>) get(name)) out.add(wrapper.apply((DynamicMessage) o));
        return out;
    }

    @SuppressWarnings("unchecked")
    protected ProtocolStringList getStrings(String name) { return new LazyStringArrayList((List<String>) get(name)); }

    @Override public Descriptor getDescriptorForType() { return m.getDescriptorForType(); }
    @Override public Map<FieldDescriptor, Object> getAllFields() { return m.getAllFields(); }
    @Override public boolean hasField(FieldDescriptor f) { return m.hasField(f); }
    @Override public Object getField(FieldDescriptor f) { return m.getField(f); }
    @Override public int getRepeatedFieldCount(FieldDescriptor f) { return m.getRepeatedFieldCount(f); }
    @Override public Object getRepeatedField(FieldDescriptor f, int i) { return m.getRepeatedField(f, i); }
    @Override public UnknownFieldSet getUnknownFields() { return m.getUnknownFields(); }
    @Override public M getDefaultInstanceForType() { return wrap(m.getDefaultInstanceForType()); }
    @Override public void writeTo(CodedOutputStream out) throws IOException { m.writeTo(out); }
    @Override public int getSerializedSize() { return m.getSerializedSize(); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Builder<M, ?> newBuilderForType() { return new Builder(this, m.newBuilderForType()); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public Builder<M, ?> toBuilder() { return new Builder(this, m.toBuilder()); }

    @Override
    public Parser<M> getParserForType() {
        // A new parser is made on every call, where generated protobuf classes hand out one shared
        // parser.
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream in, ExtensionRegistryLite r) throws InvalidProtocolBufferException {
                return wrap(m.getParserForType().parsePartialFrom(in, r));
            }
        };
    }

    /** Builder over a DynamicMessage.Builder; the beans' builders add their typed setters on set/add. */
    @SuppressWarnings("unchecked")
    public static class Builder<M extends PbMessage<M>, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {
        private final PbMessage<M> proto;
        private final DynamicMessage.Builder b;

        protected Builder(PbMessage<M> proto) { this(proto, proto.m.newBuilderForType()); }

        Builder(PbMessage<M> proto, DynamicMessage.Builder b) { this.proto = proto; this.b = b; }

        private static Object plain(Object v) { return v instanceof PbMessage ? ((PbMessage<?>) v).m : v; }

        private FieldDescriptor fd(String name) { return b.getDescriptorForType().findFieldByName(name); }

        protected B set(String name, Object v) { b.setField(fd(name), plain(v)); return (B) this; }

        protected B add(String name, Object v) { b.addRepeatedField(fd(name), plain(v)); return (B) this; }

        @Override public M build() { return proto.wrap(b.build()); }
        @Override public M buildPartial() { return proto.wrap(b.buildPartial()); }
        @Override public B clone() { return (B) new Builder<>(proto, b.clone()); }
        @Override public Descriptor getDescriptorForType() { return b.getDescriptorForType(); }
        @Override public Map<FieldDescriptor, Object> getAllFields() { return b.getAllFields(); }
        @Override public boolean hasField(FieldDescriptor f) { return b.hasField(f); }
        @Override public Object getField(FieldDescriptor f) { return b.getField(f); }
        @Override public B setField(FieldDescriptor f, Object v) { b.setField(f, plain(v)); return (B) this; }
        @Override public B clearField(FieldDescriptor f) { b.clearField(f); return (B) this; }
        @Override public int getRepeatedFieldCount(FieldDescriptor f) { return b.getRepeatedFieldCount(f); }
        @Override public Object getRepeatedField(FieldDescriptor f, int i) { return b.getRepeatedField(f, i); }
        @Override public B setRepeatedField(FieldDescriptor f, int i, Object v) { b.setRepeatedField(f, i, plain(v)); return (B) this; }
        @Override public B addRepeatedField(FieldDescriptor f, Object v) { b.addRepeatedField(f, plain(v)); return (B) this; }
        @Override public UnknownFieldSet getUnknownFields() { return b.getUnknownFields(); }
        @Override public B setUnknownFields(UnknownFieldSet u) { b.setUnknownFields(u); return (B) this; }
        @Override public Message.Builder newBuilderForField(FieldDescriptor f) { return b.newBuilderForField(f); }
        @Override public M getDefaultInstanceForType() { return proto.getDefaultInstanceForType(); }
        @Override public boolean isInitialized() { return b.isInitialized(); }
        @Override public B mergeFrom(Message other) { b.mergeFrom(other instanceof PbMessage ? ((PbMessage<?>) other).m : other); return (B) this; }

        @Override
        public B mergeFrom(CodedInputStream in, ExtensionRegistryLite r) throws IOException { b.mergeFrom(in, r); return (B) this; }
    }
}

/*
 * Wraps a test class and indexes its annotated methods and fields for fast lookup. The constructor
 * walks the class and each of its superclasses, subclass first, and files every member under each
 * of its annotation types. Members shadowed by one already filed are dropped, and @Before and
 * @BeforeClass members are prepended. The resulting maps and lists are wrapped as unmodifiable.
 * The query methods then read those maps, and they can read field values or call no-argument
 * methods on a given instance and collect the results of a requested type.
 */
package unnamed;

import org.junit.Assert;
import org.junit.internal.MethodSorter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;

public class TestClass implements AnnotatedElement {
    /**
     * Single shared comparator instances; their constructors are private, so these are the only
     * ones.
     */
    private static final TestClass.FieldComparator fieldComparator = new TestClass.FieldComparator();
    private static final TestClass.MethodComparator methodComparator = new TestClass.MethodComparator();
    private final Class<?> testClass;
    private final Map<Class<? extends Annotation>, List<MethodMember>> methodsByAnnotation;
    private final Map<Class<? extends Annotation>, List<FieldMember>> fieldsByAnnotation;

    /**
     * Rejects classes with more than one public constructor; a null class is accepted and yields
     * empty member maps.
     */
    public TestClass(Class<?> clazz) {
        this.testClass = clazz;
        if (clazz != null && clazz.getConstructors().length > 1) {
            throw new IllegalArgumentException("Test class can only have one constructor");
        } else {
            LinkedHashMap frameworkAnnotatedMembers = new LinkedHashMap();
            LinkedHashMap frameworkFields = new LinkedHashMap();
            this.scanMembers(frameworkAnnotatedMembers, frameworkFields);
            this.methodsByAnnotation = makeUnmodifiableMap(frameworkAnnotatedMembers);
            this.fieldsByAnnotation = makeUnmodifiableMap(frameworkFields);
        }
    }

    /**
     * Subclass members are filed before superclass members, which lets the shadowing check drop
     * superclass members already overridden or hidden lower down. Methods come in MethodSorter
     * order and fields in name order, which fixes the order within each list.
     */
    public void scanMembers(Map<Class<? extends Annotation>, List<MethodMember>> outMethodsByAnnotation, Map<Class<? extends Annotation>, List<FieldMember>> outFieldsByAnnotation) {
        Iterator superClassIterator = getSuperClasses(this.testClass).iterator();

        while(superClassIterator.hasNext()) {
            Class clazz = (Class)superClassIterator.next();
            Method[] methods = MethodSorter.getDeclaredMethods(clazz);
            int length = methods.length;

            int index;
            for(index = 0; index < length; ++index) {
                Method method = methods[index];
                addToAnnotationMap(new MethodMember(method), outMethodsByAnnotation);
            }

            Field[] fields = getSortedFields(clazz);
            length = fields.length;

            for(index = 0; index < length; ++index) {
                Field field = fields[index];
                addToAnnotationMap(new FieldMember(field), outFieldsByAnnotation);
            }
        }

    }

    /**
     * Values that are null or not instances of valueClass are skipped rather than reported.
     */
    public <T> List<T> getAnnotatedFieldValues(Object test, Class<? extends Annotation> annotationClass, Class<T> valueClass) {
        List<T> results = new ArrayList();
        Iterator fieldIterator = this.getFieldsAnnotatedWith(annotationClass).iterator();

        while(fieldIterator.hasNext()) {
            FieldMember fieldMember = (FieldMember)fieldIterator.next();

            try {
                Object value = fieldMember.getValue(test);
                if (valueClass.isInstance(value)) {
                    results.add(valueClass.cast(value));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("How did getFields return a field we couldn't access?", e);
            }
        }

        return results;
    }

    public <T> List<T> getAnnotatedMethodValues(Object test, Class<? extends Annotation> annotationClass, Class<T> valueClass) {
        List<T> results = new ArrayList();
        Iterator methodIterator = this.getMethodsAnnotatedWith(annotationClass).iterator();

        while(methodIterator.hasNext()) {
            MethodMember method = (MethodMember)methodIterator.next();

            try {
                // The check uses the declared return type, so a method returning primitive int is
                // skipped for Integer.class because Integer.class.isAssignableFrom(int.class) is
                // false.
                if (valueClass.isAssignableFrom(method.getReturnType())) {
                    // Methods are invoked with no arguments; any exception, including one thrown
                    // by the test method, is rethrown wrapped with the method name.
                    results.add(valueClass.cast(method.invoke(test)));
                }
            } catch (Throwable e) {
                throw new RuntimeException("Exception in " + method.getName(), e);
            }
        }

        return results;
    }

    /**
     * Files the member under every annotation it carries.
     */
    public static <T extends AnnotatedMember<T>> void addToAnnotationMap(T member, Map<Class<? extends Annotation>, List<T>> map) {
        Annotation[] annotations = member.getAnnotations();
        Annotation[] annotationArray = annotations;
        int length = annotations.length;

        for(int index = 0; index < length; ++index) {
            Annotation annotation = annotationArray[index];
            Class annotationClass = annotation.annotationType();
            List<T> members = getOrCreateList(map, annotationClass, true);
            // Returning here skips every remaining annotation of this member, not just the current
            // one.
            if (member.isShadowedBy(members)) {
                return;
            }

            // @Before and @BeforeClass members go to the front of the list
            if (isBeforeAnnotation(annotationClass)) {
                // Because superclasses are scanned after the subclass, prepending puts them first:
                // subclass @Before a then superclass @Before b gives [b, a].
                members.add(0, member);
            } else {
                members.add(member);
            }
        }

    }

    /**
     * With create false, a missing key returns an immutable empty list and leaves the map
     * untouched, which matters because the stored maps are unmodifiable.
     */
    private static <T> List<T> getOrCreateList(Map<Class<? extends Annotation>, List<T>> map, Class<? extends Annotation> annotationClass, boolean create) {
        if (!map.containsKey(annotationClass) && create) {
            map.put(annotationClass, new ArrayList());
        }

        List<T> list = map.get(annotationClass);
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Walks up from the class itself until getSuperclass returns null, so Object is included; a
     * null class gives an empty list.
     */
    private static List<Class<?>> getSuperClasses(Class<?> testClass) {
        ArrayList results = new ArrayList();
        Class current = testClass;

        for(; current != null; current = current.getSuperclass()) {
            results.add(current);
        }

        return results;
    }

    /**
     * getDeclaredFields has no fixed order, so sorting by name makes the scan repeatable.
     */
    private static Field[] getSortedFields(Class<?> type) {
        Field[] fields = type.getDeclaredFields();
        Arrays.sort(fields, fieldComparator);
        return fields;
    }

    /**
     * LinkedHashMap keeps annotation types in the order they were first seen, and each list is
     * wrapped so callers cannot change it.
     */
    private static <T extends AnnotatedMember<T>> Map<Class<? extends Annotation>, List<T>> makeUnmodifiableMap(Map<Class<? extends Annotation>, List<T>> original) {
        LinkedHashMap unmodifiableMap = new LinkedHashMap();
        Iterator entryIterator = original.entrySet().iterator();

        while(entryIterator.hasNext()) {
            Map.Entry<Class<? extends Annotation>, List<T>> entry = (Map.Entry)entryIterator.next();
            unmodifiableMap.put(entry.getKey(), Collections.unmodifiableList((List)entry.getValue()));
        }

        return Collections.unmodifiableMap(unmodifiableMap);
    }

    private static boolean isBeforeAnnotation(Class<? extends Annotation> annotationClass) {
        return annotationClass.equals(Before.class) || annotationClass.equals(BeforeClass.class);
    }

    public String getName() {
        // Returns the literal text "null" when no class is wrapped.
        return this.testClass == null ? "null" : this.testClass.getName();
    }

    public boolean isPublic() {
        // Dereferences the wrapped class, so it needs a non-null class; isInnerClass and
        // getOnlyConstructor have the same requirement.
        return Modifier.isPublic(this.testClass.getModifiers());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            TestClass other = (TestClass)obj;
            // Equality is identity of the wrapped Class, matching hashCode below, which uses that
            // class's hash or 0 for null.
            if (this.testClass != other.testClass) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        return this.testClass == null ? null : this.testClass.getAnnotation(annotationType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.testClass == null ? new Annotation[0] : this.testClass.getAnnotations();
    }

    @Override
    public int hashCode() {
        return this.testClass == null ? 0 : this.testClass.hashCode();
    }

    /**
     * A member filed under several annotations appears once, at its first position across the
     * lists in map order.
     */
    private <T> List<T> distinctValues(Map<?, List<T>> bucketsByAnnotation) {
        Set<T> set = new LinkedHashSet();
        Iterator valueIterator = bucketsByAnnotation.values().iterator();

        while(valueIterator.hasNext()) {
            List<T> entryValue = (List)valueIterator.next();
            set.addAll(entryValue);
        }

        return new ArrayList(set);
    }

    public boolean isInnerClass() {
        return this.testClass.isMemberClass() && !Modifier.isStatic(this.testClass.getModifiers());
    }

    public Constructor<?> getOnlyConstructor() {
        Constructor<?>[] constructors = this.testClass.getConstructors();
        // More than one public constructor is already rejected in the constructor, so this
        // assertion fails only when the class has no public constructor.
        Assert.assertEquals(1L, constructors.length);
        return constructors[0];
    }

    public Class<?> getJavaClass() {
        return this.testClass;
    }

    /**
     * Only annotated fields are returned, since the map holds nothing else.
     */
    public List<FieldMember> getAllFields() {
        return this.distinctValues(this.fieldsByAnnotation);
    }

    public List<FieldMember> getFieldsAnnotatedWith(Class<? extends Annotation> annotationClass) {
        return Collections.unmodifiableList(getOrCreateList(this.fieldsByAnnotation, annotationClass, false));
    }

    /**
     * Returns a new list that the caller may change, sorted with MethodSorter's default order
     * rather than map order.
     */
    public List<MethodMember> getAllMethods() {
        List<MethodMember> methods = this.distinctValues(this.methodsByAnnotation);
        Collections.sort(methods, methodComparator);
        return methods;
    }

    public List<MethodMember> getMethodsAnnotatedWith(Class<? extends Annotation> annotationClass) {
        return Collections.unmodifiableList(getOrCreateList(this.methodsByAnnotation, annotationClass, false));
    }

    public static class MethodComparator implements Comparator<MethodMember> {
        private MethodComparator() {
        }

        @Override
        public int compare(MethodMember left, MethodMember right) {
            return MethodSorter.DEFAULT.compare(left.getMethod(), right.getMethod());
        }
    }

    public static class FieldComparator implements Comparator<Field> {
        private FieldComparator() {
        }

        @Override
        public int compare(Field left, Field right) {
            // Compares by name only; names are unique among one class's declared fields, which is
            // the only set sorted with it.
            return left.getName().compareTo(right.getName());
        }
    }
}

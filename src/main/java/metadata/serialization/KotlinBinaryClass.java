/*
 * Visitor-style contract for reading a compiled Kotlin class. It exposes the class's header, id
 * and location, and walks its annotations by passing nested visitors. Each visitor gets callbacks
 * for one kind of element, and its visitEnd closes that element. Visitors for nested parts are
 * returned from the parent's callbacks, so the walk goes from member, to callable or field, to
 * annotation, to array argument.
 */
package metadata.serialization;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinBinaryClass {
  @NotNull
  KotlinClassHeader getClassHeader();

  @NotNull
  ClassId getClassId();

  @NotNull
  String getLocation();

  /**
   * cache may be null. The memberVisitor decides, through its return values, which methods and
   * fields go further.
   */
  void readMemberAnnotations(@NotNull MemberVisitor memberVisitor, @Nullable byte[] cache);

  void readAnnotations(@NotNull CallableVisitor annotationVisitor, @Nullable byte[] cache);

  interface CallableVisitor {
    @Nullable
    AnnotationVisitor visitAnnotation(@NotNull ClassId classId, @NotNull SourceElement source);

    void visitEnd();
  }

  /**
   * Methods return a CallableVisitor, and fields return a ParameterVisitor, which adds
   * parameter-indexed annotations. Either may be null.
   */
  interface MemberVisitor {
    @Nullable
    CallableVisitor visitMethod(@NotNull Name name, @NotNull String desc, @Nullable Object defaultValue);

    @Nullable
    ParameterVisitor visitField(@NotNull Name name, @NotNull String desc);
  }

  interface ParameterVisitor extends CallableVisitor {
    @Nullable
    AnnotationVisitor visitParameterAnnotation(int parameterIndex, @NotNull ClassId classId, @NotNull SourceElement source);
  }

  /**
   * Each argument arrives through one of the typed callbacks. Arrays and nested annotations return
   * a further visitor, which may be null.
   */
  interface AnnotationVisitor {
    void visitNamedValue(@NotNull Name name, @NotNull ClassId enumClassId, @NotNull Name enumEntryName);

    void visitConstantValue(@NotNull Name name, @NotNull ConstantValue value);

    void visitPrimitiveValue(@Nullable Name name, @Nullable Object value);

    @Nullable
    AnnotationArgumentVisitor visitArray(@NotNull Name name);

    @Nullable
    AnnotationVisitor visitNestedAnnotation(@NotNull Name name, @NotNull ClassId classId);

    void visitEnd();
  }

  /**
   * Gets the elements of one array argument, followed by visitEnd.
   */
  interface AnnotationArgumentVisitor {
    void visitEnumValue(@NotNull ClassId enumClassId, @NotNull Name enumEntryName);

    void visitValue(@NotNull ConstantValue value);

    void visitPrimitiveValue(@Nullable Object value);

    void visitEnd();
  }
}

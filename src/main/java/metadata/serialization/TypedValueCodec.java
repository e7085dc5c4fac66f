/*
 * Contract for turning a T into text and back, plus wrapping a value and supplying an empty one.
 */
package metadata.serialization;

import org.jetbrains.annotations.NotNull;

public interface TypedValueCodec<T> {
  @NotNull
  T parse(@NotNull String text);

  @NotNull
  T wrap(@NotNull T value);

  @NotNull
  String describe(@NotNull T value);

  @NotNull
  T create(@NotNull String value);

  @NotNull
  T empty();
}

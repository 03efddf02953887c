// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.datafixers.util.Either;

public final class DataResult<R> {
    private final Either<R, PartialResult<R>> result;

    private DataResult(Either<R, PartialResult<R>> result) {
        this.result = result;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Either.left(result));
    }

    /**
     * Unlike DataFixerUpper, an error here carries only its message and no partial value.
     */
    public static <R> DataResult<R> error(String message) {
        return new DataResult<>(Either.right(new PartialResult<>(message)));
    }

    public Either<R, PartialResult<R>> get() {
        return this.result;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this.result.map(value -> success(function.apply(value)), error -> error(error.message()));
    }

    public record PartialResult<R>(String message) {
    }
}

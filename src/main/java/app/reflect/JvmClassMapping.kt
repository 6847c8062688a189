package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * A KClass that is not a ClassBasedDeclarationContainer makes this cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public val <T : Any> KClass<T>.java: Class<T>
	get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * The wrapper Java class corresponding to this Kotlin class, if any. If this class corresponds to one of the primitive types,
 * returns the Java `Class` instance representing the wrapper type, for example `Boolean::class.javaObjectType` will
 * return `java.lang.Boolean.class` which is different from `Boolean.class`. For all other classes, works the same as [java].
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public val <T : Any> KClass<T>.javaObjectType: Class<T>
	get() {
		val jClass = (this as ClassBasedDeclarationContainer).jClass
		// Non-primitive classes, including already boxed types, are returned unchanged.
		if (!jClass.isPrimitive) return jClass as Class<T>
		// Maps each primitive name to its wrapper, for example int to java.lang.Integer; an
		// unlisted name falls back to jClass.
		return when (jClass.name) {
			"double" -> java.lang.Double::class.java
			"int" -> java.lang.Integer::class.java
			"byte" -> java.lang.Byte::class.java
			"char" -> java.lang.Character::class.java
			"long" -> java.lang.Long::class.java
			"void" -> java.lang.Void::class.java
			"boolean" -> java.lang.Boolean::class.java
			"float" -> java.lang.Float::class.java
			"short" -> java.lang.Short::class.java
			else -> jClass
		} as Class<T>
	}

/*
 * Turns ASM signature-visitor events into Java-style declaration text in a StringBuilder.
 * nestingCounter is a bit stack with one bit per class-type level, where a low bit of 1 means '<'
 * is already open. arrayState is a bit stack where a low bit of 1 marks pending array brackets.
 * Return and exception types are written by child builders into separate buffers, read through
 * getReturnType and getExceptionTypes, while getDeclaration returns the main text. Events must
 * come in the order SignatureReader produces.
 */
package unnamed;

import org.objectweb.asm.signature.SignatureVisitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SignatureBuilder extends SignatureVisitor {

	private static final String extendsSeparator = " extends ";

	private static final String implementsSeparator = " implements ";

	private static final String commaSeparator = ", ";

	private static final Map<Character, String> primitiveNames;

	static {
		Map<Character, String> primitiveTypes = new HashMap<>();
		primitiveTypes.put('Z', "boolean");
		primitiveTypes.put('B', "byte");
		primitiveTypes.put('C', "char");
		primitiveTypes.put('S', "short");
		primitiveTypes.put('I', "int");
		primitiveTypes.put('J', "long");
		primitiveTypes.put('F', "float");
		primitiveTypes.put('D', "double");
		primitiveTypes.put('V', "void");
		primitiveNames = Collections.unmodifiableMap(primitiveTypes);
	}
	private final boolean isInterface;

	private final StringBuilder buffer;

	private boolean hasFormalTypeParams;

	private int nestingCounter;

	private boolean hasParams;

	private String separator = "";

	private boolean hasInterfaces;

	private boolean hasClassBound;

	private StringBuilder returnTypeBuilder;

	private StringBuilder exceptionTypesBuilder;

	/**
	 * Bit stack of pending array dimensions, one bit per nesting level.
	 */
	private int arrayState;

	public SignatureBuilder(final int access) {
		super(458752);
		// With the interface access flag set, superinterfaces follow " extends " instead of "
		// implements ".
		isInterface = (access & 0x200) != 0;
		buffer = new StringBuilder();
	}

	/**
	 * A child builder writes into a buffer owned by its parent, which is how return and exception
	 * types are kept apart.
	 */
	private SignatureBuilder(final StringBuilder stringBuilder) {
		super(458752);
		isInterface = false;
		buffer = stringBuilder;
	}

	/**
	 * Emits the closing '>' of the formal type parameters, at most once.
	 */
	private void closeTypeArgs() {
		if (hasFormalTypeParams) {
			hasFormalTypeParams = false;
			buffer.append('>');
		}
	}

	/**
	 * Pushes a new level whose bit is 0, meaning not an array.
	 */
	private void pushLevel() {
		arrayState *= 2;
	}

	/**
	 * Pops one level. If the top bits are set, it emits one "[]" per consecutive set bit; for
	 * example, two visitArrayType calls followed by an int base type give "int[][]".
	 */
	private void closeArrayLevels() {
		if (arrayState % 2 == 0) {
			arrayState /= 2;
			return;
		}
		while (arrayState%2!=0) {
			arrayState/=2;
			buffer.append("[]");
		}
	}

	@Override
	public SignatureVisitor visitArrayType() {
		pushLevel();
		arrayState |= 0x01;
		return this;
	}

	/**
	 * The first parameter opens "(" and each later one is preceded by ", ".
	 */
	@Override
	public SignatureVisitor visitParameterType() {
		closeTypeArgs();
		if (hasParams) {
			buffer.append(commaSeparator);
		}else {
			buffer.append('(');
			hasParams = true;
		}
		pushLevel();
		return this;
	}

	@Override
	public SignatureVisitor visitExceptionType() {
		if (exceptionTypesBuilder == null) {
			exceptionTypesBuilder = new StringBuilder();
		} else {
			exceptionTypesBuilder.append(commaSeparator);
		}
		return new SignatureBuilder(exceptionTypesBuilder);
	}

	/**
	 * '+' and '-' print as "? extends " and "? super "; any other kind adds no prefix.
	 */
	@Override
	public SignatureVisitor visitTypeArgument(final char kind) {
		if (nestingCounter % 2 == 0) {
			++nestingCounter;
			buffer.append('<');
		}else {
			buffer.append(commaSeparator);
		}
		if (kind == '+') {
			buffer.append("? extends ");
		}else if (kind == '-') {
			buffer.append("? super ");
		}
		pushLevel();
		return this;
	}

	@Override
	public SignatureVisitor visitClassBound() {
		closeTypeArgs();
		separator = extendsSeparator;
		pushLevel();
		return this;
	}

	@Override
	public void visitTypeVariable(final String name) {
		buffer.append(separator).append(name);
		separator = "";
		closeArrayLevels();
	}

	@Override
	public void visitTypeArgument() {
		if (nestingCounter%2==0) {
			++nestingCounter;
			buffer.append('<');
		}else {
			buffer.append(commaSeparator);
		}
		buffer.append('?');
	}

	public String getReturnType() {
		return returnTypeBuilder == null ? null : returnTypeBuilder.toString();
	}

	/**
	 * A method without parameters still gets "()" here. hasParams is reset once the list is
	 * closed.
	 */
	@Override
	public SignatureVisitor visitReturnType() {
		closeTypeArgs();
		if (hasParams) {
			hasParams = false;
		} else {
			buffer.append('(');
		}
		buffer.append(')');
		returnTypeBuilder = new StringBuilder();
		return new SignatureBuilder(returnTypeBuilder);
	}

	@Override
	public SignatureVisitor visitInterfaceBound() {
		separator =hasClassBound?commaSeparator:extendsSeparator;
		hasClassBound = true;
		pushLevel();
		return this;
	}

	public String getDeclaration() {
		return buffer.toString();
	}

	@Override
	public SignatureVisitor visitSuperclass() {
		separator = extendsSeparator;
		pushLevel();
		return this;
	}

	@Override
	public void visitFormalTypeParameter(final String name) {
		// The first formal parameter opens '<' and each later one is preceded by ", ".
		buffer.append(hasFormalTypeParams ? commaSeparator : '<').append(name);
		hasFormalTypeParams = true;
		hasClassBound = false;
	}

	@Override
	public void visitBaseType(final char descriptor) {
		// An unknown descriptor character throws IllegalArgumentException.
		String baseType = primitiveNames.get(descriptor);
		if (baseType == null) {
			throw new IllegalArgumentException();
		}
		buffer.append(baseType);
		closeArrayLevels();
	}

	@Override
	public void visitClassType(final String name) {
		// java/lang/Object is left out unless it appears inside type arguments or parameters, so
		// "extends java.lang.Object" never prints; the separator is cleared either way.
		boolean javaLangObject = "java/lang/Object".equals(name);
		boolean needSeperator = nestingCounter % 2 != 0 || hasParams;
		if (!javaLangObject || needSeperator) {
			buffer.append(separator).append(name.replace('/','.'));
		}
		separator = "";
		// Starts a new class level with no '<' open yet.
		nestingCounter *= 2;
	}

	public String getExceptionTypes() {
		return exceptionTypesBuilder == null ? null : exceptionTypesBuilder.toString();
	}

	@Override
	public void visitEnd() {
		// Closes this level's type arguments if any were opened, pops the level, and then emits
		// any array brackets.
		if (nestingCounter%2!=0) {
			buffer.append('>');
		}
		nestingCounter /= 2;
		closeArrayLevels();
	}

	@Override
	public void visitInnerClassType(final String name) {
		if (nestingCounter%2!=0) {
			buffer.append('>');
		}
		nestingCounter/=2;
		buffer.append('.');
		buffer.append(separator).append(name.replace('/', '.'));
		separator = "";
		nestingCounter*=2;
	}

	@Override
	public SignatureVisitor visitInterface() {
		// The first interface gets " implements ", or " extends " for an interface; later ones get
		// ", ".
		if (hasInterfaces) {
			separator = commaSeparator;
		} else {
			separator = isInterface?extendsSeparator:implementsSeparator;
			hasInterfaces = true;
		}
		pushLevel();
		return this;
	}
}

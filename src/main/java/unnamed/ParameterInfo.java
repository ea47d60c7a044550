/*
 * Holds a method parameter's name and access flags and replays them onto an ASM MethodVisitor via
 * visitParameter.
 */
package unnamed;

import org.objectweb.asm.MethodVisitor;

public class ParameterInfo
{
	public String name;
	public int access;

	public ParameterInfo(String name, int access)
	{
		this.name = name;
		this.access = access;
	}

	public void accept(MethodVisitor code)
	{
		code.visitParameter(name, access);
	}
}

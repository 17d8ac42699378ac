/*
 * Class transformer that rewrites only the client handler class named in the constant. It parses
 * the bytes into an ASM tree, strips every static call named start inside beginMinecraftLoading,
 * and writes the class back. Every other class is returned as the same byte array. The public
 * transform hands the method iterator to the private overload, which edits the instruction lists
 * in place on the tree.
 */
package mod.upcraftlp.upsidedown.asm;

import static org.objectweb.asm.Opcodes.INVOKESTATIC;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class UpsideDownTransform implements IClassTransformer {

    private static final String FMLCLientHandler = "net.minecraftforge.fml.client.FMLClientHandler";

    public static void println(String message) {
        System.out.println("[upsidedown]: " + message);
    }

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        switch(transformedName) {
            case FMLCLientHandler:
                ClassNode cn = new ClassNode();
                ClassReader cr = new ClassReader(basicClass);
                cr.accept(cn, 0);
                Iterator<MethodNode> methods = cn.methods.iterator();

                println("transforming class \"" + transformedName + "\"");
                transform(transformedName, methods);

                // Max stack and frames are recomputed because removing calls changes the stack
                // shape that the original frames described.
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS | ClassWriter.COMPUTE_FRAMES);
                cn.accept(writer);
                println("successfully transformed \"" + transformedName + "\"!");
                return writer.toByteArray();
            default:
                return basicClass;
        }
    }

    private static void transform(String className, Iterator<MethodNode> methods) {
        switch (className) {
            case FMLCLientHandler:
                while(methods.hasNext()) {
                    MethodNode node = methods.next();
                    if (node.name.equals("beginMinecraftLoading")) {
                        for (int i=0; i<node.instructions.size(); i++) {
                            AbstractInsnNode current = node.instructions.get(i);
                            if (current instanceof MethodInsnNode) {
                                MethodInsnNode methodNode = (MethodInsnNode) current;
                                // Matches by opcode and name only, so any owner or descriptor
                                // qualifies.
                                if (methodNode.getOpcode() == INVOKESTATIC && methodNode.name.equals("start")) {
                                    node.instructions.remove(methodNode);
                                    // Removal shifts later instructions down one slot, and
                                    // stepping i back makes the next pass examine the instruction
                                    // that moved into i. For example, in [a, start, b], b moves to
                                    // index 1 and is checked next.
                                    i--;
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}

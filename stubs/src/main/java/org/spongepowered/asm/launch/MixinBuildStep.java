// Mixin's stand-in, the host's part (no Mixin class): at build time, merges the mixins of a mixin config into their targets.
package org.spongepowered.asm.launch;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the config (args: classes folder, config file name) and rewrites each target class in that folder: it takes
 * the mixin's interfaces (an interface mixin is itself one), its fields and methods, and for each @Invoker method
 * one that calls the named method of the target. Members the target already has are kept, so a second run does nothing.
 */
public class MixinBuildStep {

	public static void main(String[] args) throws IOException {
		File classes = new File(args[0]);
		JsonObject config;
		try (Reader reader = new FileReader(new File(classes, args[1]))) {
			config = new JsonParser().parse(reader).getAsJsonObject();
		}
		String pkg = config.get("package").getAsString().replace('.', '/');
		Map<String, ClassNode> targets = new LinkedHashMap<String, ClassNode>();
		for (JsonElement name : config.getAsJsonArray("mixins")) {
			File file = new File(classes, pkg + "/" + name.getAsString() + ".class");
			for (AnnotationNode annotation : read(file).invisibleAnnotations) {
				if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
					for (Object target : (List<?>) annotation.values.get(1)) {
						String targetName = ((Type) target).getInternalName();
						if (!targets.containsKey(targetName)) {
							targets.put(targetName, read(new File(classes, targetName + ".class")));
						}
						merge(file, targets.get(targetName));
					}
				}
			}
		}
		for (Map.Entry<String, ClassNode> target : targets.entrySet()) {
			ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
			target.getValue().accept(writer);
			Files.write(new File(classes, target.getKey() + ".class").toPath(), writer.toByteArray());
		}
	}

	private static ClassNode read(File file) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(Files.readAllBytes(file.toPath())).accept(node, 0);
		return node;
	}

	/** Merges the mixin of that file into the target; every reference to the mixin itself names the target instead. */
	private static void merge(File file, ClassNode target) throws IOException {
		ClassReader reader = new ClassReader(Files.readAllBytes(file.toPath()));
		ClassNode mixin = new ClassNode();
		reader.accept(new ClassRemapper(mixin, new SimpleRemapper(reader.getClassName(), target.name)), 0);
		if ((mixin.access & Opcodes.ACC_INTERFACE) != 0) {
			mixin.interfaces.add(reader.getClassName());
		}
		for (String itf : mixin.interfaces) {
			if (!target.interfaces.contains(itf)) {
				target.interfaces.add(itf);
			}
		}
		for (FieldNode field : mixin.fields) {
			if (!has(target, field.name, null)) {
				target.fields.add(field);
			}
		}
		for (MethodNode method : mixin.methods) {
			String invoked = invoked(method);
			if (has(target, method.name, method.desc) || (invoked == null && (method.access & Opcodes.ACC_ABSTRACT) != 0)
					|| method.name.equals("<init>")) {
				continue;
			}
			if (invoked != null) {
				method.access &= ~Opcodes.ACC_ABSTRACT;
				method.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
				int slot = 1;
				for (Type arg : Type.getArgumentTypes(method.desc)) {
					method.instructions.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot));
					slot += arg.getSize();
				}
				method.instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, target.name, invoked, method.desc, false));
				method.instructions.add(new InsnNode(Type.getReturnType(method.desc).getOpcode(Opcodes.IRETURN)));
			}
			target.methods.add(method);
		}
	}

	/** The target method named by the @Invoker annotation of that method, or null. */
	private static String invoked(MethodNode method) {
		if (method.invisibleAnnotations != null) {
			for (AnnotationNode annotation : method.invisibleAnnotations) {
				if (annotation.desc.equals("Lorg/spongepowered/asm/mixin/gen/Invoker;")) {
					return (String) annotation.values.get(1);
				}
			}
		}
		return null;
	}

	private static boolean has(ClassNode target, String name, String desc) {
		if (desc == null) {
			for (FieldNode field : target.fields) {
				if (field.name.equals(name)) {
					return true;
				}
			}
			return false;
		}
		for (MethodNode method : target.methods) {
			if (method.name.equals(name) && method.desc.equals(desc)) {
				return true;
			}
		}
		return false;
	}
}

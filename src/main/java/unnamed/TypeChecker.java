/*
 * Singleton Dispatcher2. Its static initializer builds a descriptor that nests FieldAnnotation
 * with tags 1, 2 and 3. accept never returns normally.
 */
package unnamed;

public final class TypeChecker implements Dispatcher2 {
	public static final TypeChecker instance = new TypeChecker();

	static {
		Class<FieldAnnotation> annotationClass = FieldAnnotation.class;
		Class<FieldAnnotation> nestedAnnotationClass = FieldAnnotation.class;
		DescriptorBuilder.build(DescriptorBuilder.annotate(FieldAnnotation.class, DescriptorBuilder.withTag(DescriptorBuilder.annotate(nestedAnnotationClass, DescriptorBuilder.withTag(DescriptorBuilder.annotate(annotationClass, new FieldTag(1)), 2)), 3)));
	}

	public TypeChecker()	
	{
		
	}

	@Override
	public void accept(Object typeValue, Object someObj) {
	      if (typeValue == null) {
	         DispatchTarget target = (DispatchTarget) someObj;
	         // throw null raises a NullPointerException. The cast above runs first, so a non-null
	         // someObj of another type gives ClassCastException instead.
	         throw null;
	      }
	      throw new ClassCastException();
	   }
	}

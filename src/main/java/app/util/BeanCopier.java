/*
 * Copies values by reflection between plain beans and message-style objects, in both directions.
 * copyFields reads a source object through getX/getXList and writes into the bean's setters.
 * fillBuilderFields reads a bean through its getters and writes into a builder through setX/addX.
 * Both walk only the fields the bean class itself declares and skip any field without ApiField.
 * They recurse into types whose name contains the entity package prefix. A failure on one field is
 * printed and the loop goes on, so the result can be partly filled.
 */
package app.util;

import com.welnolia.qifufozhu.fozhu.common.ApiField;
import com.welnolia.qifufozhu.fozhu.common.ApiFieldCompressible;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BeanCopier {
	public static <T> T copyFrom(Object proto, T bean) {
		return copyFields(proto, bean, false);
	}

	/**
	 * Accessor names come from the field name with its first letter upper-cased, so field "price"
	 * is read by getPrice() and written by setPrice(...). getDeclaredMethod ignores inherited
	 * accessors, so a field whose accessor sits only in a superclass fails.
	 */
	public static <T> T copyFields(Object proto, T bean, boolean fieldCompress) {
		Class<? extends Object> beanClass = bean.getClass();
		Class<?> protoClass = proto.getClass();
		for (Field f : beanClass.getDeclaredFields()) {
			String fieldName = f.getName();
			boolean useField = false;
			boolean useFieldCompress = false;
			Annotation[] declaredAnnotations = f.getAnnotations();
			if (null != declaredAnnotations && 0 < declaredAnnotations.length) {
				for (Annotation anno : declaredAnnotations) {
					if (anno instanceof ApiField) {
						useField = true;
					} else if (anno instanceof ApiFieldCompressible) {
						useFieldCompress = true;
					}
				}
			}

			boolean compress = useFieldCompress && fieldCompress;
			if (!useField) {
				continue;
			}

			Method m = null;
			try {
				if (f.getType().equals(List.class)) {
					Type fc = f.getGenericType();
					// A raw List field has no type argument and is skipped. An argument that is
					// not a plain Class, such as a wildcard, makes the cast throw, and the catch
					// skips the field.
					if (fc instanceof ParameterizedType) {
						Type[] a = ((ParameterizedType) fc).getActualTypeArguments();
						Type t = a[0];
						Class clz = (Class) t;
						String entityName = clz.getSimpleName();
						List list = new ArrayList();
						// The bean receives a fresh empty list before the source is read, so a
						// null or empty source list still leaves an empty list in the bean.
						// Elements are then added to that same list object.
						String setName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
						m = beanClass.getDeclaredMethod(setName, f.getType());
						m.invoke(bean, list);
						// The source accessor carries a List suffix: field "items" is read through
						// getItemsList().
						m = protoClass
								.getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1) + "List");
						List protoList = (List) m.invoke(proto);
						if (protoList != null && protoList.size() > 0) {
							// Entity elements are rebuilt one by one, each as a no-arg instance of
							// prefix plus simple name filled recursively. Other element types are
							// added as the same objects.
							if (clz.getName().contains("com.ldd.net")) {
								for (int i = 0; i < protoList.size(); i++) {
									Object o = protoList.get(i);
									Object newInstance = Class.forName("com.ldd.net." + entityName).newInstance();
									copyFields(protoList.get(i), newInstance, fieldCompress);
									list.add(newInstance);
								}
							} else {
								for (int i = 0; i < protoList.size(); i++) {
									if (compress && clz.equals(String.class)) {
										list.add(protoList.get(i));
									} else {
										list.add(protoList.get(i));
									}
								}
							}
						}
					}
				} else {
					String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
					String setterName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

					m = protoClass.getDeclaredMethod(getterName);
					Object ret = m.invoke(proto);
					Class<?> retCls = f.getType();
					if (null != ret) {
						if (retCls.getName().contains("com.ldd.net")) {
							Class<?> cls = Class.forName("com.ldd.net." + retCls.getSimpleName());
							Object o = cls.newInstance();
							copyFields(ret, o, fieldCompress);
							m = beanClass.getDeclaredMethod(setterName, cls);
							m.invoke(bean, o);
						} else {
							// The setter is looked up by the field's declared type, so an int
							// field needs setX(int), and invoke unboxes the Integer the getter
							// returned.
							m = beanClass.getDeclaredMethod(setterName, retCls);
							if (compress && retCls.equals(String.class)) {
								m.invoke(bean, ret);
							} else {
								m.invoke(bean, ret);
							}
						}
					}
				}
			} catch (Exception e) {
				// Any missing accessor or type mismatch affects only this field; the remaining
				// fields are still processed.
				e.printStackTrace();
			}

		}
		return bean;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T copyFieldsCompressed(Object proto, T bean) {
		return copyFields(proto, bean, true);
	}

	public static <T> T fillBuilder(T builder, Object bean) {
		return fillBuilderFields(builder, bean, false);
	}

	/**
	 * Reverse of copyFields: each annotated bean field is read through getX() and written into the
	 * builder, which is filled in place and returned. A null bean value is skipped, so the builder
	 * keeps its default for that field.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T fillBuilderFields(T builder, Object bean, boolean fieldCompress) {
		Class<? extends Object> beanClass = bean.getClass();
		Class type = builder.getClass();
		for (Field f : beanClass.getDeclaredFields()) {
			String fieldName = f.getName();
			boolean useField = false;
			boolean useFieldCompress = false;
			Annotation[] declaredAnnotations = f.getAnnotations();
			if (null != declaredAnnotations && 0 < declaredAnnotations.length) {
				for (Annotation anno : declaredAnnotations) {
					if (anno instanceof ApiField) {
						useField = true;
					} else if (anno instanceof ApiFieldCompressible) {
						useFieldCompress = true;
					}
				}
			}

			boolean compress = useFieldCompress && fieldCompress;
			if (!useField) {
				continue;
			}
			Method m = null;
			try {
				if (f.getType().equals(List.class)) {
					Type fc = f.getGenericType();
					if (fc instanceof ParameterizedType) {
						Type[] a = ((ParameterizedType) fc).getActualTypeArguments();
						Type t = a[0];
						Class clz = (Class) t;
						String entityName = clz.getSimpleName();
						m = beanClass.getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1));
						List list = (List) m.invoke(bean);
						if (null != list && list.size() > 0) {
							String methodName = null;
							if (clz.getName().contains("com.ldd.net")) {
								for (int i = 0; i < list.size(); i++) {
									methodName = "add" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);

									// Child builders come from the static newBuilder() of
									// NetEntity$<simple name> and are filled recursively. build()
									// then turns each into the message handed to the parent.
									Class<?> boClass = Class.forName("com.ldd.net.api.NetEntity$" + entityName);
									Class<?> boBuilderCls = Class.forName("com.ldd.net.api.NetEntity$" + entityName + "$Builder");
									Object childBuilder = boClass.getDeclaredMethod("newBuilder").invoke(null);

									fillBuilderFields(childBuilder, list.get(i), fieldCompress);
									// The indexed addX(int, element) overload is called with the
									// loop index, so a two-element list gives addX(0, e0) then
									// addX(1, e1).
									m = type.getDeclaredMethod(methodName, Integer.TYPE, boClass);
									m.invoke(builder, i,
											boBuilderCls.getDeclaredMethod("build").invoke(childBuilder));
								}
							} else {
								for (int i = 0; i < list.size(); i++) {
									methodName = "add" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
									// Integer elements are matched against addX(int), because
									// reflective lookup treats Integer and int as different
									// parameter types. Other boxed types are looked up as they
									// are.
									if (clz == Integer.class) {
										clz = Integer.TYPE;
									}
									m = type.getDeclaredMethod(methodName, clz);
									if (compress && clz.equals(String.class)) {
										m.invoke(builder, list.get(i));
									} else {
										m.invoke(builder, list.get(i));
									}
								}
							}
						}
					}
				} else {
					String getterName = "get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
					String setterName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
					Class<?> retCls = f.getType();
					Class<?> paramClass = f.getType() == Integer.class ? Integer.TYPE : retCls;
					m = beanClass.getDeclaredMethod(getterName);
					Object ret = m.invoke(bean);
					if (null != ret) {
						if (retCls.getName().contains("com.ldd.net")) {
							String entityName = retCls.getSimpleName();
							Class<?> boClass = Class.forName("com.ldd.net.api.NetEntity$" + entityName);
							Class<?> boBuilderCls = Class.forName("com.ldd.net.api.NetEntity$" + entityName + "$Builder");
							Object childBuilder = boClass.getDeclaredMethod("newBuilder").invoke(null);
							fillBuilderFields(childBuilder, ret, fieldCompress);

							type.getDeclaredMethod(setterName, boClass).invoke(builder,
									boBuilderCls.getDeclaredMethod("build").invoke(childBuilder));
						} else {
							m = type.getDeclaredMethod(setterName, paramClass);
							if (compress && paramClass.equals(String.class)) {
								m.invoke(builder, ret);
							} else {
								m.invoke(builder, ret);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return builder;
	}

}

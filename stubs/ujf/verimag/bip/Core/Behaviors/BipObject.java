// Host compiler stand-in: the metamodel's objects, EMF objects whose EClass each class makes once from its features (+ owned, else a value or a reference; * a list).
package ujf.verimag.bip.Core.Behaviors;

import static org.eclipse.emf.ecore.EcoreFactory.eINSTANCE;

import org.eclipse.emf.ecore.*;
import org.eclipse.emf.ecore.impl.*;

public abstract class BipObject extends DynamicEObjectImpl {

	private static final EPackage METAMODEL = eINSTANCE.createEPackage();

	static {
		// EcoreUtil.copy makes each copy through this factory
		METAMODEL.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				try { return (EObject) eClass.getInstanceClass().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
			}
		});
	}

	protected BipObject(String... features) {
		EClass eClass = (EClass) METAMODEL.getEClassifier(getClass().getSimpleName());
		if (eClass == null) {
			eClass = eINSTANCE.createEClass();
			eClass.setName(getClass().getSimpleName());
			eClass.setInstanceClass(getClass());
			for (String name : features) {
				boolean owned = name.startsWith("+");
				EStructuralFeature feature = owned ? eINSTANCE.createEReference() : eINSTANCE.createEAttribute();
				feature.setEType(owned ? EcorePackage.Literals.EOBJECT : EcorePackage.Literals.EJAVA_OBJECT);
				if (owned) ((EReference) feature).setContainment(true);
				feature.setName(name.replaceAll("\\W", ""));
				feature.setUpperBound(name.endsWith("*") ? -1 : 1);
				eClass.getEStructuralFeatures().add(feature);
			}
			METAMODEL.getEClassifiers().add(eClass);
		}
		eSetClass(eClass);
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(String feature) { return (T) eGet(eClass().getEStructuralFeature(feature)); }

	@SuppressWarnings("unchecked")
	public <T extends BipObject> T set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
		return (T) this;
	}
}

package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for ButterKnife 7's field annotation (10.x, which the build uses, names it BindView). */
@Retention(RetentionPolicy.CLASS) @Target(ElementType.FIELD) public @interface Bind { int value(); }

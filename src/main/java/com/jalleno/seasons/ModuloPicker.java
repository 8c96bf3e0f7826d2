/*
 * Loop-variable built-in that gives each loop iteration a callable template method. The method
 * cycles through its own arguments according to that iteration's index.
 */
package com.jalleno.seasons;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

import java.util.List;

public class ModuloPicker extends LoopVariableBuiltIn {
  @Override
  public TemplateModel create(LoopBlock.Iteration iteration, Environment environment) throws TemplateException {
    return new ModuloPicker.ModuloPickerCall(iteration);
  }

  public class ModuloPickerCall implements TemplateMethodModelEx  {
    public final LoopBlock.Iteration iteration;

    public ModuloPickerCall(LoopBlock.Iteration iteration) {
      this.iteration = iteration;
    }

    // Picks the argument at the loop index, wrapping around the argument list
    @Override
    public Object exec(List args) throws TemplateModelException {
      // At least one argument is required, which also keeps the modulo below from dividing by
      // zero. For example, index 4 with three arguments returns args.get(1).
      checkArgCount(args, 1, Integer.MAX_VALUE);
      return args.get(iteration.getIndex() % args.size());
    }

  }
}

/*
 * O que cada página do formulário oferece à aplicação: parâmetros, impressão,
 * limpeza e validação.
 */
package fme;

import java.awt.print.Printable;
import java.util.HashMap;

public interface Pagina_Base extends Printable
{
	void set_params(String tag,HashMap params);
	void print_page();
	void clear_page();
	CHValid_Grp validar_pg();
}
